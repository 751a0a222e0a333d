// Stand-in for FastAdapter's ModelAdapter (com.mikepenz:fastadapter) under the name the drawer code uses; owner, order and items name the FastAdapter, the order and the item list.
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import ka.j_2;
import ka.l_2;
import lists.MultiAdapter;
import kotlin.jvm.functions.Function1;

public class ModelItemsAdapter<Model, Item extends j_2<? extends RecyclerView.d0_2>> extends app.alerts.list.ItemAdapter<Model, Item> {

    public MultiAdapter<Item> owner;
    public int order = -1;
    public final l_2<Item> items = itemList;

    public ModelItemsAdapter(Function1<? super Model, ? extends Item> interceptor) {
        super(interceptor);
    }

    @Override
    public void setOrder(int order) {
        super.setOrder(order);
        this.order = order;
    }

    @Override
    public void setFastAdapter(MultiAdapter<Item> fastAdapter) {
        super.setFastAdapter(fastAdapter);
        owner = fastAdapter;
    }
}
