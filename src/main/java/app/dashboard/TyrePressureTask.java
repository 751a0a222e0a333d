/*
 * Mode 0 passes the item to owner.showRange and is used for the miles range. Any other mode
 * colours the front-left tyre pressure text from the item value and is posted for
 * TYRE_STATUS_FRONT_LEFT.
 */
package app.dashboard;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;

public final class TyrePressureTask implements Runnable {
    public final DashboardFragment owner;
    public final  VehicleStatusItem item;
    public final int mode;

    @Override
    public final void run()
    {
        if (mode != 0) {

            owner.setStatusTextColor(item.getValue(), R.id.dashboard_pressure_front_left);
        } else {
            owner.showRange(item);
        }
    }

    public TyrePressureTask(DashboardFragment owner, VehicleStatusItem item,int mode) {
        super();
        this.mode=mode;
        this.owner = owner;
        this.item = item;
    }
}
