// Snackbar actions told apart by kind. Case 1 is "Refresh" on the "new vehicle data" snackbar:
// it reloads the vehicle status.
package app.action;

import android.view.View;

import app.vehicle.VehicleFragment;

public class SnackbarActionListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public SnackbarActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // A null from the weak reference, or a false f0(), drops the click without
                // reloading.
                VehicleFragment fragment = ((VehicleFragment.NotificationHandler) target).fragmentRef.get();
                if (fragment == null || !fragment.f0()) return;
                // Reloads for whichever VIN settings holds at click time.
                fragment.presenter.loadVehicleStatus(fragment.settings.getSelectedVin());
                break;
            }
            default:
                // Only kind 1 is handled; any other kind throws on the first click.
                throw new IllegalStateException("SnackbarActionListener case " + kind);
        }
    }
}
