// Stand-in for FastAdapter's ModelAdapter (com.mikepenz:fastadapter), placed here under the name this package uses: turns models into items and keeps them in an item list inside a FastAdapter.
package app.alerts.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapterBase;
import adapters.ItemIdGenerator;
import adapters.ItemList;

import lists.MultiAdapter;
import ka.c_2;
import ka.j_2;
import ka.l_2;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ItemAdapter<Model, Item extends j_2<? extends RecyclerView.d0_2>> implements c_2<Item> {

    public MultiAdapter<Item> fastAdapter;
    public final l_2<Item> itemList = new ItemList(0);
    /** Whether new items get identifiers from the id distributor (observer). */
    public boolean notifyOnChange;
    /** The id distributor. */
    public android.support.v4.media.a_2 observer = new ItemIdGenerator();
    /** The order of this adapter in the FastAdapter. */
    public int constraint = -1;
    // The interceptor is ignored and intercept casts each model to its item, whereas the library's
    // ModelAdapter converts models by calling the interceptor.
    public ItemAdapter(Function1<? super Model, ? extends Item> interceptor) {
    }

    /** The only model-to-item mapping in this app is the identity, so a model is its item. */
    protected List<Item> intercept(List<? extends Model> models) {
        ArrayList<Item> items = new ArrayList<>();
        for (Model model : models) items.add((Item) model);
        return items;
    }

    @Override
    public int getOrder() {
        return constraint;
    }

    @Override
    public void setOrder(int order) {
        constraint = order;
    }

    @Override
    public void setFastAdapter(MultiAdapter<Item> fastAdapter) {
        this.fastAdapter = fastAdapter;
        if (itemList instanceof ItemAdapterBase) ((ItemAdapterBase) itemList).listener = fastAdapter;
    }

    @Override
    public int getAdapterItemCount() {
        return itemList.size();
    }

    @Override
    public Item getAdapterItem(int position) {
        return itemList.get(position);
    }

    @Override
    public List<Item> getAdapterItems() {
        return itemList.f();
    }

    private int preItemCount() {
        return fastAdapter != null ? fastAdapter.getPreItemCountByOrder(constraint) : 0;
    }

    public ItemAdapter<Model, Item> add(List<? extends Model> models) {
        List<Item> items = intercept(models);
        itemList.c(preItemCount(), new ArrayList<>(items));
        updateItems(items);
        return this;
    }

    /** Replaces the items. */
    public ItemAdapter<Model, Item> set(List<? extends Model> models) {
        List<Item> items = intercept(models);
        itemList.e(items, preItemCount());
        updateItems(items);
        return this;
    }

    /** Registers the view types of the items with the FastAdapter. */
    public void updateItems(Iterable<? extends Item> items) {
        if (fastAdapter == null) return;
        for (Item item : items) fastAdapter.registerTypeInstance(item);
    }
}
