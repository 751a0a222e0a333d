// Pull-to-refresh handlers told apart by kind. Case 2 reloads the charging log entries in the
// current order, case 8 reloads the trip shown on the trip detail screen.
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tripdetail.TripDetailFragment;
import obbetra.ChargingLogEventsFragment;

/**
 * Each kind needs a matching target: a ChargingLogEventsFragment for case 2 and a
 * TripDetailFragment for case 8. A mismatch throws ClassCastException on the first pull.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final int kind;
    private final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Any kind other than 2 and 8 throws the first time the user pulls to refresh.
        switch (kind) {
            case 2: {
                ChargingLogEventsFragment fragment = (ChargingLogEventsFragment) target;
                fragment.refreshEntries(fragment.reverseOrder);
                break;
            }
            case 8: {
                // Reloading the trips ends in showTrips, which rebuilds the rows and redraws the route.
                TripDetailFragment fragment = (TripDetailFragment) target;
                // Fields resolve by static type, so reading presenter through a VehicleFragment
                // variable always reaches the field VehicleFragment declares, even if
                // TripDetailFragment declares one of its own. The VIN is read from the session
                // store at refresh time.
                app.vehicle.VehicleFragment base = fragment;
                base.presenter.loadTrips(fragment.sessionStore.getSelectedVin());
                break;
            }
            default:
                throw new IllegalStateException("RefreshListener case " + kind);
        }
    }
}
