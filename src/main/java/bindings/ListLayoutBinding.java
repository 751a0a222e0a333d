/*
 * Holds the root layout, the recycler list and its swipe-to-refresh wrapper for a plain list
 * screen. The root is reachable as both root and rootView, which are the same object.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListLayoutBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /** The same views under the names the screens use. */
    public final ConstraintLayout root;

    public ListLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // The order of assignment here has no effect, because each final field is assigned exactly
        // once before the constructor returns.
        this.root = rootView;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
