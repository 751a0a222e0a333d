package app.charging;

import app.vehicle.DashboardFragment;

/**
 * The preferred charging period screen. Its busy indicator is the progress the monitored command
 * shows.
 */
public interface TimedChargingView extends DashboardFragment.ServiceResponseListener {

    void showLoading();

    @Override
    default void showCommandProgress() {
        showLoading();
    }
}
