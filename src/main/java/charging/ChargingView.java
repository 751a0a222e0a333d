package charging;

import app.vehicle.DashboardFragment;

/**
 * The charging screen. Its busy indicator is the progress the monitored command shows.
 */
public interface ChargingView extends DashboardFragment.ServiceResponseListener {

    void showBusy();

    @Override
    default void showCommandProgress() {
        showBusy();
    }
}
