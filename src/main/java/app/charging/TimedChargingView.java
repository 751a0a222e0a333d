/*
 * Implementers supply showLoading; showCommandProgress defaults to it, so command monitoring
 * reuses the screen's own indicator.
 */
package app.charging;

import app.vehicle.VehicleFragment;

/**
 * The preferred charging period screen. Its busy indicator is the progress the monitored command
 * shows.
 */
public interface TimedChargingView extends VehicleFragment.ServiceResponseListener {

    void showLoading();

    @Override
    default void showCommandProgress() {
        showLoading();
    }
}
