// Stand-in for FastAdapter's IItemList under its short name (com.mikepenz:fastadapter): the items of one adapter, changed with global positions so the FastAdapter can be told.
package ka;

import java.util.ArrayList;
import java.util.List;

public interface l_2<Item> {
    /** set. */
    void d(int index, Item item, int globalPosition);

    /** set all, notifying only when asked. */
    void b(ArrayList<Item> items, boolean notify);

    /** setNewList. */
    void e(List<? extends Item> items, int globalPosition);

    /** clear. */
    void g(int globalPosition);

    /** addAll at the end. */
    void c(int globalPosition, ArrayList<Item> items);

    /** addAll at index. */
    void a(int index, int globalPosition, List<Item> items);

    /** removeRange. */
    void h(int index, int count, int globalPosition);

    /** The live items. */
    List<Item> f();

    Item get(int index);

    int size();

    default void clear(int globalPosition) {
        g(globalPosition);
    }
}
