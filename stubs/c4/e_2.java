// Stand-in for WilliamChart's ChartSet (com.diogobernardino:williamchart 2.x), short name: a list of entries.
package c4;

import java.util.ArrayList;

public class e_2 {
    /** Entries. */
    public final ArrayList<c_2> a = new ArrayList<>();
    /** Whether the set is drawn. */
    public boolean c;

    /** Number of entries. */
    public int b() {
        return a.size();
    }
}
