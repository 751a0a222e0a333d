package app.vehicledetail;

import app.vehicle.DashboardFragment;

/**
 * The vehicle details screen. Its service progress bar is the progress a monitored transport or
 * service mode command shows.
 */
public interface VehicleDetailContract extends DashboardFragment.ServiceResponseListener {

    void showServiceProgress();

    @Override
    default void showCommandProgress() {
        showServiceProgress();
    }
}
