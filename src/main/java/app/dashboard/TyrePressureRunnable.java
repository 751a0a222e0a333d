// Tasks told apart by kind: case 3 writes one tyre pressure on the dashboard.
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;

public class TyrePressureRunnable implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public TyrePressureRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                DashboardFragment dashboard = (DashboardFragment) owner;
                VehicleStatusItem item = (VehicleStatusItem) value;
                View view = dashboard.V;
                // When dashboard.V is null the value is dropped and nothing is written.
                if (view == null) return;
                // The item's key says which tyre the value belongs to.
                int id;
                // A switch on a String compares with equals, so a key must match one of the four
                // exactly, case included.
                switch (item.getKey()) {
                    case "TYRE_PRESSURE_FRONT_LEFT":
                        id = R.id.dashboard_pressure_front_left;
                        break;
                    case "TYRE_PRESSURE_FRONT_RIGHT":
                        id = R.id.dashboard_pressure_front_right;
                        break;
                    case "TYRE_PRESSURE_REAR_LEFT":
                        id = R.id.dashboard_pressure_rear_left;
                        break;
                    case "TYRE_PRESSURE_REAR_RIGHT":
                        id = R.id.dashboard_pressure_rear_right;
                        break;
                    default:
                        // Any key other than the four tyre keys returns without touching the view.
                        return;
                }
                ((TextView) view.findViewById(id)).setText(dashboard.formatTirePressure(item.getValue()));
                break;
            }
            default:
                // Only kind 3 is handled; any other kind throws when the task runs.
                throw new IllegalStateException("TyrePressureRunnable case " + kind);
        }
    }
}
