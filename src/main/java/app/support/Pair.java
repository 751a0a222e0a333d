/*
 * Holds two final values and derives equality, hash and text from both, allowing null in either.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a generic pair of two Objects.
 */
public final class Pair<A, B> implements Serializable {
	public final A first;
	public final B second;
	
	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Any Pair matches regardless of type arguments; Intrinsics.areEqual compares components
		// and treats two nulls as equal.
		if (!(other instanceof Pair)) {
			return false;
		}
		if(!Intrinsics.areEqual(first, ((Pair) other).first)) {
			return false;
		}
		
		if(!Intrinsics.areEqual(second, ((Pair) other).second)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		int firstHash = (first == null) ? 0 : first.hashCode();
		int secondHash = (second == null) ? 0 : second.hashCode();
		// Null counts as 0, so hashes 1 and 2 give 1 * 31 + 2 = 33.
		return firstHash * 31 + secondHash;
	}
	
	public String toString() {
		return new StringBuilder("(").append(first).append(", ").append(second).append(")").toString();
	}
}
