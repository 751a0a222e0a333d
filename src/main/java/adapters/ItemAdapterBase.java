package adapters;

import androidx.recyclerview.widget.RecyclerView;

import ka.j_2;
import ka.l_2;

/**
 * <p><b>ItemAdapterBase</b> implements {@link l_2} and holds the {@link lists.MultiAdapter}
 * that is notified of item changes.</p>
 *
 * @param <Item> Item implementing {@link j_2}.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemAdapterBase<Item extends j_2<? extends RecyclerView.ViewHolder>> implements l_2<Item> {

    /**
     * Null unless assigned, so every notification first checks it for null.
     */
    public lists.MultiAdapter<Item> listener;

}
