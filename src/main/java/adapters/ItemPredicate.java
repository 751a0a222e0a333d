package adapters;

import androidx.recyclerview.widget.RecyclerView;

import ka.c_2;
import ka.j_2;

/**
 * Predicate over an item at a position in an adapter.
 *
 * @param <Item> Item implementing {@link j_2}.
 */
public interface ItemPredicate<Item extends j_2<? extends RecyclerView.ViewHolder>> {
    /**
     * item is the raw j_2 type, so implementations cast it to Item themselves.
     */
    boolean accept(c_2 adapter, j_2 item, int position);
}
