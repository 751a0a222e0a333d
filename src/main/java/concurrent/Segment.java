/*
 * Reference-counts a list segment so it can be unlinked once all its slots are cleaned and no
 * pointers remain. The packed value equals getSlotCount() only when the pointer count is zero and
 * the cleaned count equals the slot count. A segment in that state that also has a successor
 * counts as removed. tryIncrementPointers retries its CAS and refuses to revive a removed segment.
 */
package concurrent;

import app.async.i1_2;
import app.channel.d_2;
import kb.f_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// A fixed-size node of a linked list. The low 16 bits of cleanedAndPointers
// count cleaned slots, the bits above them count pointers to the segment.
public abstract class Segment<S extends Segment<S>> extends ListNode<S> implements i1_2 {
    public final long id;
    private volatile int cleanedAndPointers;
    public static final AtomicIntegerFieldUpdater POINTERS_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
    public Segment(long id, S prev, int pointers) {
        super(prev);
        this.id = id;
        // Starts with zero cleaned slots.
        this.cleanedAndPointers = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return (POINTERS_UPDATER.get(this) == getSlotCount()) && getNext() != null;
    }

    public final boolean tryRelease() {
        // Subtracting 65536 drops one pointer; true means this release left the segment removable.
        return (POINTERS_UPDATER.addAndGet(this, -65536) == getSlotCount()) && getNext() != null;
    }

    public final void incrementPointers() {
        // Adds one to the low cleaned-slot bits and unlinks the segment when the packed value
        // equals the constant it is compared with.
        if (POINTERS_UPDATER.incrementAndGet(this) == d_2.b) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        while (true) {
            int value = POINTERS_UPDATER.get(this);
            boolean release = (value == getSlotCount()) && getNext() != null;
            if (release) return false;

            if (POINTERS_UPDATER.compareAndSet(this, value, value + 65536)) return true;
        }
    }

    public abstract int getSlotCount();
    public abstract void onCancellation(int index, f_2 context);
}
