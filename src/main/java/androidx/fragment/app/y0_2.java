// App code kept under a library-looking name (R8 merged these lambdas): pull-to-refresh of the
// alerts list (case 1) and of the contact list (case 3).
package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alerts.ui.AlertsFragment;
import contactinfo.ContactInfoFragment;

public class y0_2 implements SwipeRefreshLayout.OnRefreshListener {

    private final int kind;
    private final Object owner;

    public y0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 1: {
                // Reloads the status, whose alerts the list shows.
                AlertsFragment fragment = (AlertsFragment) owner;
                if (fragment.prefsManager == null) return;
                fragment.presenter.loadVehicleStatus(fragment.prefsManager.getSelectedVin());
                break;
            }
            case 3:
                ((ContactInfoFragment) owner).loadContactInfo();
                break;
            default:
                throw new IllegalStateException("y0_2 case " + kind);
        }
    }
}
