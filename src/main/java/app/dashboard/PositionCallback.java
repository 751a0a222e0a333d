/*
 * Handles the vehicle position reply. On status 200 it stores the position on the dashboard, then
 * starts a reverse geocode lookup whose result ReverseGeocodeCallback writes to the screen. Any
 * other status, or a transport failure, shows a position error snackbar. All of this work runs
 * only while f0() on the host returns true.
 */
package app.dashboard;

import retrofit2.Response;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.position.Position;
import no.zenroro.wattcat.data.jlr.vehicle.position.PositionResponse;

import retrofit2.Call;
import retrofit2.Callback;

import androidx.fragment.app.Fragment;

import app.ui.SnackbarHelper;

public final class PositionCallback implements Callback<PositionResponse> {
    public final VehicleLockController controller;

    public PositionCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<PositionResponse> call, Response<PositionResponse> response) {
        if (response.code() == 200) {
            final Position position = response.body().getPosition();
            final DashboardFragment dashboard = (DashboardFragment) controller.host;
            if (dashboard.f0()) {
                // The position is stored before geocoding, so the map tap can use it even if the
                // address lookup later fails.
                dashboard.position = position;
                // Resolve the new position to an address
                final VehicleLockController dashboardController = dashboard.lockController;
                final String latitude = String.valueOf(position.getLatitude());
                final String longitude = String.valueOf(position.getLongitude());
                dashboardController.service.reverseGeoCode(latitude, longitude)
                        .enqueue(new ReverseGeocodeCallback(dashboardController));
            }
        } else {
            final Fragment fragment = (DashboardFragment) controller.host;
            if (!fragment.f0()) return;
            final String text = fragment.getString(R.string.dashboard_position_error);
            SnackbarHelper.show(fragment.getView(), text);
        }
    }

    @Override
    public void onFailure(Call<PositionResponse> call, Throwable error) {
        final Fragment fragment = (DashboardFragment) controller.host;
        if (!fragment.f0()) return;
        final String text = fragment.getString(R.string.dashboard_position_error);
        SnackbarHelper.show(fragment.getView(), text);
    }
}
