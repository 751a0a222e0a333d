// Stand-in for FastAdapter's IAdapter under its short name (com.mikepenz:fastadapter): one block of items inside a FastAdapter, at position order.
package ka;

import java.util.List;
import lists.MultiAdapter;

@SuppressWarnings("rawtypes")
public interface c_2<Item extends j_2> {
    int getOrder();

    void setOrder(int order);

    void setFastAdapter(MultiAdapter<Item> fastAdapter);

    int getAdapterItemCount();

    Item getAdapterItem(int position);

    List<Item> getAdapterItems();
}
