package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type [Int].
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasNextFlag;
    public int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // A progression is empty when step points away from end, e.g. start 5, end 3, step 1.
        this.hasNextFlag = step > 0 ? start <= end : start >= end;
        this.next = this.hasNextFlag ? start : end;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Stops only when value equals end exactly, so end must be a value the steps reach; the
        // call after that throws.
        if (value == this.end) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }

            this.hasNextFlag = false;
        } else {
            this.next = value + this.step;
        }

        return value;
    }
}
