/*
 * Keeps a list's items in an ArrayList and, after each change, reports the affected range to the
 * MultiAdapter listener when one is set. Positions passed as index are adapter-wide, and
 * globalPosition is where this list's first item sits, so the local slot is index -
 * globalPosition. Notifications use adapter-wide positions.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ka.j_2;

/**
 * <p><b>ItemList</b> implements {@link ka.l_2}. It holds a list of items,
 * according to their index position in the list.</p>
 *
 * @param <Item> Item implementing {@link j_2}.
 */
@SuppressWarnings("rawtypes")
public final class ItemList<Item extends j_2<? extends RecyclerView.ViewHolder>> extends ItemAdapterBase<Item> {

    public List<Item> items;

    // The argument is not used.
    public ItemList(int flags) {
        items = new ArrayList<>();
    }

    @Override
    public void d(int index, Item item, int globalPosition) {
        // With index 7 and globalPosition 5, local slot 2 is replaced, while the change is
        // reported at 7.
        items.set(index - globalPosition, item);
        if (listener != null) {
            listener.notifyAdapterItemRangeChanged(index, 1, null);
        }
    }

    @Override
    public void b(ArrayList items, boolean setItemID) {
        this.items = new ArrayList<>(items);
        // The new list is always copied in, but observers hear of it only when the flag is true.
        if (setItemID) {
            if (listener != null) {
                listener.notifyAdapterDataSetChanged();
            }
        }
    }

    @Override
    public void e(List list, int globalPosition) {
        int newSize = list.size();
        int oldSize = items.size();
        // When the caller passes this same list, clearing it first would empty the source before
        // addAll, so the contents are kept as they are.
        if (list != items) {
            if (!items.isEmpty()) {
                items.clear();
            }
            items.addAll(list);
        }
        if (listener != null) {
            // Example at globalPosition 10: going from 3 to 5 items marks 10 to 12 as changed and
            // inserts 2 at 13. Going from 3 to 2 marks 2 as changed at 10 and removes 1 at 12.
            // Going to 0 removes all 3 at 10.
            if (newSize > oldSize) {
                if (oldSize > 0) {
                    listener.notifyAdapterItemRangeChanged(globalPosition, oldSize, null);
                }
                listener.notifyAdapterItemRangeInserted(globalPosition + oldSize, newSize - oldSize);
            } else if (newSize > 0) {
                listener.notifyAdapterItemRangeChanged(globalPosition, newSize, null);
                if (newSize < oldSize) {
                    listener.notifyAdapterItemRangeRemoved(globalPosition + newSize, oldSize - newSize);
                }
            } else if (newSize == 0) {
                listener.notifyAdapterItemRangeRemoved(globalPosition, oldSize);
            } else {
                listener.notifyAdapterDataSetChanged();
            }
        }
    }

    @Override
    public void g(int globalPosition) {
        // The size is read before clear so the removal notice covers every dropped item.
        int counter = items.size();
        items.clear();
        if (listener != null) {
            listener.notifyAdapterItemRangeRemoved(globalPosition, counter);
        }
    }

    @Override
    public void c(int globalPosition, ArrayList items) {
        // prevSize is taken before addAll, so the inserted range starts just past the old end.
        int prevSize = this.items.size();
        this.items.addAll(items);
        if (listener != null) {
            listener.notifyAdapterItemRangeInserted(globalPosition + prevSize, items.size());
        }
    }

    @Override
    public void a(int index, int globalPosition, List items) {
        this.items.addAll(index - globalPosition, items);
        if (listener != null) {
            listener.notifyAdapterItemRangeInserted(index, items.size());
        }
    }

    @Override
    public void h(int index, int count, int globalPosition) {
        // Clamps to the items left from the local slot: with 4 items, index 12 and globalPosition
        // 10, local slot 2 leaves 2, so a count of 5 removes 2.
        int totalCount = Math.min(count, this.items.size() - index + globalPosition);
        for (int i = 0; i < totalCount; i++) {
            // Removes at the same slot each time, because later items shift down after each
            // removal.
            this.items.remove(index - globalPosition);
        }
        if (listener != null) {
            listener.notifyAdapterItemRangeRemoved(index, totalCount);
        }
    }

    @Override
    public List<Item> f() {
        // Returns the backing list itself, so edits made through it send no notifications.
        return items;
    }

    @Override
    public Item get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
