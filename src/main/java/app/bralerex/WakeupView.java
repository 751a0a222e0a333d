package app.bralerex;

import app.vehicle.DashboardFragment;

/**
 * The wake-up timer screen. Its busy indicator is the progress the monitored command shows.
 */
public interface WakeupView extends DashboardFragment.ServiceResponseListener {

    void showLoading();

    @Override
    default void showCommandProgress() {
        showLoading();
    }
}
