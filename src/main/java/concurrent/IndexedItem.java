/*
 * Contract through which a heap records an element's owner and array slot.
 */
package concurrent;

import app.async.m0_2;

public interface IndexedItem {
    void setHeap(m0_2.b_2 delayedQueue);
    void setIndex(int index);
}
