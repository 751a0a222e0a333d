// Stand-in for AndroidX RecyclerView's GridLayoutManager (androidx.recyclerview:recyclerview): spanCount items per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    /**
     * There is no span-size lookup here, unlike AndroidX.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }
}
