/*
 * Implementers supply only showLoading, and the inherited showCommandProgress calls it, so both
 * show one indicator.
 */
package app.bralerex;

import app.vehicle.VehicleFragment;

/**
 * The wake-up timer screen. Its busy indicator is the progress the monitored command shows.
 */
public interface WakeupView extends VehicleFragment.ServiceResponseListener {

    void showLoading();

    @Override
    default void showCommandProgress() {
        showLoading();
    }
}
