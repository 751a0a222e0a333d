// Stand-in for kotlinx.coroutines' EventLoopImplBase (kotlinx-coroutines-core) under its short name, for its delayed-task
// parts: a_2 is a DelayedTask (r is its slot in the heap), b_2 the DelayedTaskQueue (a concurrent.IndexedHeap).
package app.async;

import concurrent.IndexedHeap;
import concurrent.IndexedItem;

public final class m0_2 {

    public abstract static class a_2 implements Runnable, Comparable<a_2>, IndexedItem {

        public final long nanoTime;
        public b_2 heap;
        public int r = -1;

        public a_2(long nanoTime) {
            this.nanoTime = nanoTime;
        }

        @Override
        public void setHeap(b_2 delayedQueue) {
            this.heap = delayedQueue;
        }

        @Override
        public void setIndex(int index) {
            this.r = index;
        }

        @Override
        public int compareTo(a_2 other) {
            // Raw order; kotlinx.coroutines compares the difference, keeping order across a Long
            // wrap.
            return Long.compare(nanoTime, other.nanoTime);
        }

        @Override
        public String toString() {
            return "Delayed[nanos=" + nanoTime + "]";
        }
    }

    public static final class b_2 extends IndexedHeap<a_2> {
    }
}
