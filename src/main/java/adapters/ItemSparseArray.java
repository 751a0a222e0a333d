package adapters;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import ka.j_2;

/**
 * <p><b>ItemSparseArray</b> holds items in a {@link SparseArray}.</p>
 *
 * @param <Item> Item implementing {@link j_2}.
 */
public final class ItemSparseArray<Item extends j_2<? extends RecyclerView.ViewHolder>> {

    /**
     * SparseArray maps int keys to items without boxing, and keys need not be contiguous.
     */
    public final SparseArray<Item> items;

    public ItemSparseArray() {
        items = new SparseArray<>();
    }
}
