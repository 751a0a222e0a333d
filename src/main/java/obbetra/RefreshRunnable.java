/*
 * Sets a SwipeRefreshLayout's refreshing state to a fixed value when run, so callers can post the
 * change to the layout's queue instead of applying it at once.
 */
package obbetra;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshRunnable implements Runnable {
    public final SwipeRefreshLayout refreshLayout;
    public final boolean refreshing;

    public RefreshRunnable(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        this.refreshLayout = swipeRefreshLayout;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        this.refreshLayout.setRefreshing(this.refreshing);
    }
}
