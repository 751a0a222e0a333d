/*
 * Fixed version 1.9.0 packed into one int code that drives comparison, equality and hashing.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import ranges.IntRange;

public final class Version implements Comparable {
	public static final Version CURRENT = new Version();

	public final int major;
	public final int minor;
	public final int patch;

	public final int code;

	public Version() {
		this.major = 1;
		this.minor = 9;
		this.patch = 0;
		boolean inRange = withinUpperBound(this.major, new IntRange(0, 255)) && withinUpperBound(this.minor, new IntRange(0, 255)) && withinUpperBound(this.patch, new IntRange(0, 255));
		if (!inRange) {
			throw new IllegalArgumentException("Version components are out of range: 1.9.0");
		} else {
			// Each component takes one byte: 1.9.0 gives 65536 * 1 + 256 * 9 + 0 = 67840.
			this.code = 65536 * this.major + 256 * this.minor + patch;
		}
	}

	public int compareTo(Object other) {
		Version otherVersion = (Version)other;
		Intrinsics.checkNotNullParameter(otherVersion, "other");
		// The sign of the code difference orders versions; passing a non-Version throws
		// ClassCastException from the cast.
		return this.code - otherVersion.code;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else {
			Version other = o instanceof Version ? (Version)o : null;
			if (other == null) {
				return false;
			} else {
				// Two versions are equal exactly when their packed codes match.
				return this.code == other.code;
			}
		}
	}

	public int hashCode() {
		return this.code;
	}
	
	public String toString() {
		// Prints the components, for CURRENT "1.9.0".
		return major+"."+minor+"."+patch;
	}

	// Only the upper bound of the range is checked.
	private static boolean withinUpperBound(int value, IntRange range) {
		return value <= range.getLast();
	}
}
