// Stand-in for AndroidX RecyclerView's LinearLayoutManager (androidx.recyclerview:recyclerview): one item per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * The orientation is ignored in this stub, while AndroidX stores it.
     */
    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }
}
