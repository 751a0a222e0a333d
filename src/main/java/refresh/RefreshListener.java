// Pull-to-refresh of the vehicle detail screen; reloads the attributes, then the status
// (the attribute rows are rebuilt first and the status rows are appended to them).
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.vehicledetail.VehicleDetailFragment;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held for the screen's lifetime; the listener reads its settings and presenter on each pull.
     */
    private final VehicleDetailFragment fragment;

    public RefreshListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Reads the vin once, so both loads target the same vehicle even if the selection changes
        // between the two calls.
        String vin = fragment.vehicleSettings.getSelectedVin();
        fragment.presenter.loadVehicleAttributes(vin, false);
        fragment.presenter.loadVehicleStatus(vin);
    }
}
