/*
 * Maps the vehicle screen's shared command progress hook onto this screen's own method, so
 * implementers write only showServiceProgress.
 */
package app.vehicledetail;

import app.vehicle.VehicleFragment;

/**
 * The vehicle details screen. Its service progress bar is the progress a monitored transport or
 * service mode command shows.
 */
public interface VehicleDetailContract extends VehicleFragment.ServiceResponseListener {

    void showServiceProgress();

    @Override
    default void showCommandProgress() {
        showServiceProgress();
    }
}
