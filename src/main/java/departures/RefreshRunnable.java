/*
 * Carries a fixed refreshing flag to a SwipeRefreshLayout so the change can be posted and applied
 * later, as DeparturesFragment.setRefreshing does.
 */
package departures;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshRunnable
implements Runnable {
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
