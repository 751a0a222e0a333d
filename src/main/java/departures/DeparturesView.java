/*
 * A screen contract whose default showCommandProgress simply calls setRefreshing(true).
 * Implementors supply the refresh and spinner methods themselves.
 */
package departures;

/**
 * The departure timers screen as its presenter and selection mode see it.
 */
public interface DeparturesView extends app.vehicle.VehicleFragment.ServiceResponseListener {

    /** Reloads the timers, e.g. after a delete was accepted. */
    void onRefreshRequested();

    void setRefreshing(boolean refreshing);

    /** While a command runs, the list shows its refresh spinner. */
    @Override
    default void showCommandProgress() {
        setRefreshing(true);
    }
}
