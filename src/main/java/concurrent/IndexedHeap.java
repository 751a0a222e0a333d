/*
 * Keeps items in a binary min-heap stored in an array and ordered by compareTo, telling each item
 * its current slot so it can later be removed from the middle. push appends at the end and sifts
 * up, and removeAt moves the last item into the vacated slot and sifts it up or down. swap is the
 * single place that moves items, and it updates both recorded indexes so each item's index matches
 * its array position. The size lives in a volatile field read and written through an atomic field
 * updater.
 */
package concurrent;

import app.async.m0_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap<T extends IndexedItem & Comparable<? super T>> {
    private volatile int _size;
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
    public T[] heap;

    public final void push(m0_2.a_2 item) {
        item.setHeap((m0_2.b_2) this);
        if (heap == null)  {
            // Capacity starts at 4 and doubles when full, e.g. pushing a fifth item grows the
            // array from 4 to 8.
            heap = (T[]) (new IndexedItem[4]);
        } else if (size() >= heap.length) {
            heap = (T[]) Arrays.copyOf(heap, size() * 2);
        }

        int i = size();
        SIZE_UPDATER.set(this, i + 1);
        heap[i] = (T) item;
        item.r = i;
        siftUp(i);
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    public final T removeAt(int index) {
        T[] h = heap;

        // Size drops first so size() now names the last slot, e.g. with 5 items removing index 1
        // swaps slots 1 and 4; removing the last slot needs no swap.
        SIZE_UPDATER.set(this, size() - 1);
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            // A moved item smaller than its parent can only rise; otherwise it sinks toward the
            // smaller child until neither child is smaller.
            if (index > 0 && h[index].compareTo(h[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= size()) break;

                    int right = left + 1;
                    int min = (right < size() && h[right].compareTo(h[left]) < 0) ? right : left;
                    if (h[index].compareTo(h[min]) <= 0) break;

                    swap(index, min);
                    index = min;
                }
            }
        }

        // The removed item now sits past the end; it is detached with a null heap and index -1,
        // and the slot is cleared.
        @SuppressWarnings("unchecked") T item = h[size()];
        item.setHeap(null);
        item.setIndex(-1);
        h[size()] = null;
        return item;
    }

    public final void siftUp(int index) {
        T[] h = heap;
        while (index > 0) {
            int parent = (index - 1) / 2;
            // Equal keys stop the climb, so ties never swap.
            if (h[parent].compareTo(h[index]) <= 0) break;

            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] h = heap;
        T second = h[j];
        T first = h[i];

        h[i] = second;
        h[j] = first;

        second.setIndex(i);
        first.setIndex(j);
    }
}
