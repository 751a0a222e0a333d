/*
 * Holds a context plus two parallel arrays of the same fixed length, one value and one resumer per
 * slot, and a mutable cursor.
 */
package concurrent;

import app.async.l1_2;

public final class SlotBuffer {
    public final kb.f_2 context;
    public final Object[] values;
    public final l1_2<Object>[] resumers;
    public int index;

    public SlotBuffer(kb.f_2 context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.resumers = new l1_2[size];
    }
}
