/*
 * Holds three values with value-based equality, hashing and text output. The constructor accepts a
 * Boolean, a j_2 and an Integer and casts them unchecked to the type parameters.
 */
package adapters;

import ka.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class Triple<T, U, V> {
    public final T first;
    public final U second;
    public final V third;

    public Triple(Boolean first, j_2 second, Integer third) {
        this.first = (T) first;
        this.second = (U) second;
        this.third = (V) third;
    }

    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Triple) {
                Triple triple = (Triple)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
                if(Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        Object value = this.first;
        // The hash is (h1 * 31 + h2) * 31 + h3, with null counting as 0. For hashes 1, 2 and 3
        // this gives (31 + 2) * 31 + 3 = 1026.
        int firstHash = (value != null?value.hashCode():0) * 31;
        value = this.second;
        int secondHash = (firstHash + (value != null?value.hashCode():0)) * 31;
        value = this.third;
        int thirdHash = value != null?value.hashCode():0;
        return secondHash + thirdHash;
    }

    public final String toString() {
        return "Triple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
    }
}
