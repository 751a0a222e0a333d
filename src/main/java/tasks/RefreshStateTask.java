// Runnables told apart by kind, also named swipe.RefreshStateTask. Case 1 sets a pull-to-refresh
// spinner: the target is the layout itself, or the destinations screen that holds one.
package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.destinations.DestinationsFragment;

/**
 * Holds a target, a spinner state and a kind; only kind 1 is handled, and it changes a view, so
 * the task is meant to run on the main thread.
 */
public class RefreshStateTask implements Runnable {

    private final Object target;
    private final boolean refreshing;
    private final int kind;

    public RefreshStateTask(Object target, boolean refreshing, int kind) {
        this.target = target;
        this.refreshing = refreshing;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                SwipeRefreshLayout layout;
                // A SwipeRefreshLayout target is used as it is; any other target must be a
                // DestinationsFragment, or the cast throws.
                if (target instanceof SwipeRefreshLayout) {
                    layout = (SwipeRefreshLayout) target;
                } else {
                    DestinationsFragment fragment = (DestinationsFragment) target;
                    // A fragment with no binding is skipped without error and without changing any
                    // spinner.
                    if (fragment.binding == null) return;
                    layout = fragment.binding.swipeRefresh;
                }
                layout.setRefreshing(refreshing);
                break;
            }
            default:
                throw new IllegalStateException("RefreshStateTask case " + kind);
        }
    }
}
