// Tasks told apart by kind: case 8 closes the destination
// search screen once the new place is saved, returning to the destinations list.
package app.destination;

import android.app.Activity;

public class IndexedRunnable implements Runnable {

    private final int kind;
    private final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                DestinationSearchFragment fragment = (DestinationSearchFragment) target;
                Activity activity = fragment.getActivity();
                // Both checks stop a late run after the fragment is detached from closing an
                // activity.
                if (fragment.isAdded() && activity != null) activity.finish();
                break;
            }
            default:
                // Only kind 8 is handled; other kinds throw when the task runs, not when it is
                // posted.
                throw new IllegalStateException("IndexedRunnable case " + kind);
        }
    }
}
