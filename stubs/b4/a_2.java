// Stand-in for WilliamChart's OnEntryClickListener (com.diogobernardino:williamchart 2.x), short name.
package b4;

import android.graphics.Rect;

public interface a_2 {
    /** An entry was tapped; rect is its area on the chart. */
    void a(int setIndex, int entryIndex, Rect rect);
}
