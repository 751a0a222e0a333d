// Stand-in for FastAdapter's ItemAdapter (com.mikepenz:fastadapter): a model adapter whose models are the items.
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import ka.j_2;

public class ItemsAdapter<Item extends j_2<? extends RecyclerView.d0_2>> extends ModelItemsAdapter<Item, Item> {

    public ItemsAdapter() {
        super(null);
    }

    @SafeVarargs
    public final ItemsAdapter<Item> add(Item... items) {
        add(Arrays.asList(items));
        return this;
    }
}
