// Pull-to-refresh handlers told apart by kind: the alerts list (case 1) and the contact list
// (case 3).
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alerts.ui.AlertsFragment;
import contactinfo.ContactInfoFragment;

public class IndexedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Picks the handler; any kind other than 1 or 3 throws when a refresh starts.
     */
    private final int kind;
    private final Object owner;

    public IndexedRefreshListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 1: {
                // Reloads the status, whose alerts the list shows.
                AlertsFragment fragment = (AlertsFragment) owner;
                // Without preferences there is no vin to load, so the refresh ends here and
                // nothing is requested.
                if (fragment.prefsManager == null) return;
                // The vin is read at the moment of the pull, so the currently selected vehicle is
                // the one reloaded.
                fragment.presenter.loadVehicleStatus(fragment.prefsManager.getSelectedVin());
                break;
            }
            // Case 3 hands the whole reload to the fragment, which must be a ContactInfoFragment.
            case 3:
                ((ContactInfoFragment) owner).loadContactInfo();
                break;
            default:
                throw new IllegalStateException("IndexedRefreshListener case " + kind);
        }
    }
}
