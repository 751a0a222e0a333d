/*
 * Holds the views of a list screen that has a search field, three chips inside a container, and a
 * swipe-to-refresh list. The constructor sets each final reference once, and it stores the root
 * view twice, under rootView and root, so both names reach the same layout object.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public final class FilterBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout chipContainer;

    public final Chip chipOne;

    public final Chip chipThree;

    public final Chip chipTwo;

    public final RecyclerView recyclerView;

    public final TextInputEditText searchInput;

    public final SwipeRefreshLayout swipeRefresh;

    /** The same views under the names the screens use. */
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order: the chips come first as one, two, three,
     * and the container comes last. The three Chip parameters share a type, so passing them in the
     * wrong order still compiles and wires the wrong chip.
     */
    public FilterBinding(ConstraintLayout rootView, Chip chipOne, Chip chipTwo, Chip chipThree,
            TextInputEditText searchInput, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, LinearLayout chipContainer) {
        this.rootView = rootView;
        this.chipContainer = chipContainer;
        this.chipOne = chipOne;
        this.chipThree = chipThree;
        this.chipTwo = chipTwo;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
        this.root = rootView;
    }
}
