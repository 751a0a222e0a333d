package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the same three views as ListLayoutBinding, fixed at construction; a different view tree
 * needs a new binding.
 */
public final class ListScreenBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /** The same views under the names the screens use. */
    public final ConstraintLayout root;

    // The int argument is accepted but not used.
    public ListScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, int variant) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.root = rootView;
    }
}
