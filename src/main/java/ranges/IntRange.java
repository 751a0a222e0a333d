/*
 * Represents an inclusive run of ints with step 1, built on Kotlin's IntProgression. Emptiness,
 * equality and hashing treat every range whose first value exceeds its last as the same value, so
 * EMPTY equals new IntRange(5, 2).
 */
package ranges;

import kotlin.ranges.IntProgression;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {
    /**
     * An empty range of values of type Int.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            return this.isEmpty() && ((IntRange) other).isEmpty() ||
                    this.getFirst() == ((IntRange) other).getFirst() &&
                    this.getLast() == ((IntRange) other).getLast();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Empty ranges all hash to -1 to agree with equals. A non-empty range such as 2..4 hashes
        // to 2 * 31 + 4 = 66.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @Override
    public String toString() {
        // Bounds are printed even for empty ranges, so EMPTY prints "1..0".
        return this.getFirst() + ".." + this.getLast();
    }
}
