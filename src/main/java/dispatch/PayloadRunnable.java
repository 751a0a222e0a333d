// Runnables told apart by kind, posted by the dashboard for a status. Case 6 colours the rear-left
// tyre; case 7 lets a tap on the car picture tell how old the status is.
package dispatch;

import android.view.View;

import app.dashboard.DashboardFragment;
import app.dashboard.LastUpdatedClickListener;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * The kind picks the action, and value must match it: a VehicleStatusItem for kind 6, a
 * VehicleStatusJsonResponse for kind 7. The owner must be a DashboardFragment for every kind.
 */
public class PayloadRunnable implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public PayloadRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // The cast happens before the switch, so if owner is not a DashboardFragment the run fails
        // with ClassCastException, even for an unknown kind.
        DashboardFragment dashboard = (DashboardFragment) owner;
        switch (kind) {
            case 6:
                dashboard.setStatusTextColor(((VehicleStatusItem) value).getValue(), R.id.dashboard_pressure_rear_left);
                break;
            case 7: {
                View view = dashboard.V;
                // If V holds no view, nothing is attached and the runnable ends early.
                if (view == null) return;
                view.findViewById(R.id.dashboard_image_jag_top)
                        .setOnClickListener(new LastUpdatedClickListener(dashboard, (VehicleStatusJsonResponse) value));
                break;
            }
            default:
                throw new IllegalStateException("PayloadRunnable case " + kind);
        }
    }
}
