// Stand-in for FastAdapter (com.mikepenz:fastadapter) under the name the drawer code uses; the work is in its short-named twin ka.b_2.
package lists;

import ka.b_2;
import ka.j_2;

@SuppressWarnings("rawtypes")
public class MultiAdapter<Item extends j_2> extends b_2<Item> {

    public int getPreItemCountByOrder(int order) {
        return w(order);
    }
}
