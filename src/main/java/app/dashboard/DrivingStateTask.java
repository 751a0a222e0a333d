/*
 * Shows one VehicleStatusItem on the dashboard, chosen by mode. StatusUpdateTask posts mode 0 for
 * the kilometre range item, which goes straight to owner.showRange, and mode 1 for
 * VEHICLE_STATE_TYPE, which sets the driving-state text to parked or in use.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;

public final class DrivingStateTask implements Runnable {
    public final DashboardFragment owner;
    public final VehicleStatusItem item;
    public final int mode;

    @Override
    public final void run() {
        if (mode != 0)
        {
            // Only the exact values KEY_REMOVED and KEY_ON_ENGINE_OFF mean parked; any other value
            // shows in use.
            boolean enabled = !this.item.getValue().equals("KEY_REMOVED") && !this.item.getValue().equals("KEY_ON_ENGINE_OFF");

            View view = owner.V;
            // When owner.V is null the label is left untouched.
            if (view != null) {
                TextView drivingStateValue = view.findViewById(R.id.dashboard_driving_state_value);
                if (!enabled) {
                    drivingStateValue.setText(this.owner.a0(R.string.dashboard_vehicle_state_parked));
                } else {
                    drivingStateValue.setText(this.owner.a0(R.string.dashboard_vehicle_state_in_use));
                }
            }
     }else
        {
            owner.showRange(item);
        }
    }

    public DrivingStateTask(DashboardFragment owner, VehicleStatusItem item,int mode) {
        super();
        this.mode=mode;
        this.owner = owner;
        this.item = item;
    }
}
