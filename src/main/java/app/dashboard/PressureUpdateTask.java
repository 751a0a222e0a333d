/*
 * Mode 0 colours the rear-right tyre pressure text from the item value, and any other mode sets
 * the owner's lock state. StatusUpdateTask posts mode 0 for TYRE_STATUS_REAR_RIGHT and mode 1 for
 * DOOR_IS_ALL_DOORS_LOCKED.
 */
package app.dashboard;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;

public final class PressureUpdateTask implements Runnable {
    public final DashboardFragment owner;
    public final VehicleStatusItem item;
    public final  int mode;

    @Override
    public final void run() {

        if (mode != 0) {
            // The check is case-sensitive: only "TRUE" passes true, so "true" or any other value
            // passes false.
            owner.setLockState(item.getValue().equals("TRUE"));
        } else {

            owner.setStatusTextColor(item.getValue(), R.id.dashboard_pressure_rear_right);
        }
    }

    public PressureUpdateTask(DashboardFragment owner, VehicleStatusItem item,int mode) {
        super();
        this.mode=mode;
        this.owner = owner;
        this.item = item;
    }
}
