// Tasks told apart by kind. Case 1 is the recyclerview-selection long-press
// callback (marks the event backstop); cases 8 and 10 are the app's: the dashboard's armed-alarm
// mark and the guardian-mode clear button reset.
package runnable;

import android.view.View;
import android.widget.TextView;

import app.dashboard.DashboardFragment;
import no.zenroro.wattcat.R;
import peltevo.PelteVoFragment;

public class IndexedStateRunnable implements Runnable {

    /**
     * Picks the task among 1, 8 and 10; any other value throws when the runnable runs.
     */
    private final int kind;
    private final Object target;

    public IndexedStateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((q1.i_2) target).f();
                break;
            case 8: {
                // THEFT_ALARM_STATUS is ALARM_ARMED: a lock mark after the lock state.
                View view = ((DashboardFragment) target).V;
                // A null V ends the task before any lookup, so findViewById is never called on
                // null.
                if (view == null) return;
                TextView lockState = view.findViewById(R.id.dashboard_lock_state_value);
                // The lock icon goes at the end edge, which follows layout direction; the zeros
                // clear the start, top and bottom drawables.
                lockState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0);
                break;
            }
            case 10: {
                // Two seconds after the alert was cleared the done state goes back to the plain button.
                PelteVoFragment fragment = (PelteVoFragment) target;
                // If either is null the reset is skipped, so no button state is set unless both
                // are present.
                if (fragment.V == null || fragment.binding == null) return;
                // Both flags false puts the button back in its plain state, the same call
                // DeleteAlertCallback makes on failure.
                fragment.setButtonState(false, false);
                break;
            }
            default:
                throw new IllegalStateException("IndexedStateRunnable case " + kind);
        }
    }
}
