/*
 * Handles the reply to a vehicle attributes update, which carries no body. Status 204 confirms the
 * update with a snackbar and reloads the attributes through the presenter. Other statuses and
 * transport failures show an update error.
 */
package app.dashboard;

import retrofit2.Response;

import no.zenroro.wattcat.R;

import retrofit2.Call;
import retrofit2.Callback;

import androidx.fragment.app.Fragment;

import app.ui.SnackbarHelper;

public final class VehicleAttributesCallback implements Callback<Void> {
    public final VehicleLockController controller;

    public VehicleAttributesCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.code() == 204) {
            final DashboardFragment dashboard = (DashboardFragment) controller.host;
            if (dashboard.f0()) {
                final String text = dashboard.getString(R.string.dashboard_vehicle_attributes_updated);
                SnackbarHelper.show(dashboard.getView(), text);
                // The reload uses the vehicle id stored in preferences, not one carried by the
                // call.
                dashboard.presenter.loadVehicleAttributes(dashboard.prefs.getVehicleId(), false);
            }
        } else {
            final Fragment fragment = (DashboardFragment) controller.host;
            if (!fragment.f0()) return;
            final String text = fragment.getString(R.string.dashboard_vehicle_attributes_update_error);
            SnackbarHelper.show(fragment.getView(), text);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable error) {
        final Fragment fragment = (DashboardFragment) controller.host;
        if (!fragment.f0()) return;
        final String text = fragment.getString(R.string.dashboard_vehicle_attributes_update_error);
        SnackbarHelper.show(fragment.getView(), text);
    }
}
