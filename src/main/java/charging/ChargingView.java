/*
 * Maps the shared command progress callback onto showBusy, so implementers write only that method.
 */
package charging;

import app.vehicle.VehicleFragment;

/**
 * The charging screen. Its busy indicator is the progress the monitored command shows.
 */
public interface ChargingView extends VehicleFragment.ServiceResponseListener {

    void showBusy();

    @Override
    default void showCommandProgress() {
        showBusy();
    }
}
