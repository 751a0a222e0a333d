/*
 * Holds a layout and a flag fixed at construction, and every run applies that same flag, so a
 * second run leaves the spinner unchanged.
 */
package app.vehicledetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sets the pull-to-refresh spinner once the layout has been laid out.
 */
public final class SetRefreshingRunnable implements Runnable {

    public final SwipeRefreshLayout layout;
    public final boolean refreshing;

    public SetRefreshingRunnable(SwipeRefreshLayout layout, boolean refreshing) {
        this.layout = layout;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        layout.setRefreshing(refreshing);
    }
}
