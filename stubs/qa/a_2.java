// Stand-in for FastAdapter's AdapterPredicate under its short name (com.mikepenz:fastadapter); adapters.ItemPredicate is its other name.
package qa;

import ka.c_2;
import ka.j_2;

@SuppressWarnings("rawtypes")
public interface a_2<Item extends j_2> extends adapters.ItemPredicate {
    boolean a(c_2<Item> adapter, Item item, int position);

    @Override
    @SuppressWarnings("unchecked")
    default boolean accept(c_2 adapter, j_2 item, int position) {
        return a(adapter, (Item) item, position);
    }
}
