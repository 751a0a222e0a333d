// Runnables told apart by kind. Case 7 is the last task the dashboard posts for a status: the
// loading state ends and the car picture with its tyre pressures shows again.
package refresh;

import app.dashboard.DashboardFragment;

public class IndexedRunnable implements Runnable {

    /**
     * Selects the task. Only 7 exists, and any other value throws when the runnable runs.
     */
    private final int kind;
    private final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Case 7 needs a DashboardFragment target and only switches its refreshing state off.
            case 7:
                ((DashboardFragment) target).setRefreshing(false);
                break;
            default:
                throw new IllegalStateException("IndexedRunnable case " + kind);
        }
    }
}
