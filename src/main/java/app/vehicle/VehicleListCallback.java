/*
 * Handles the vehicle list response, clearing the refresh indicator first on every outcome. It
 * then shows the vehicles, shows a load error, or starts a login or proxy-auth screen and finishes
 * what U() returns. Each non-success path casts controller.view to VehicleFragment.
 */
package app.vehicle;

import android.content.Intent;

import app.ui.SnackbarHelper;

import javax.net.ssl.HttpsURLConnection;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleJsonResponse;
import no.zenroro.wattcat.login.LoginActivity;
import no.zenroro.wattcat.proxyauth.ProxyAuthActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleListCallback implements Callback<VehicleJsonResponse> {

    public final VehicleController controller;

    public VehicleListCallback(VehicleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<VehicleJsonResponse> call, Response<VehicleJsonResponse> response) {
        controller.view.setRefreshing(false);
        final int statusCode = response.raw().code();
        switch (statusCode) {
            case HttpsURLConnection.HTTP_OK:
                // A 200 whose vehicle list is null gets the same load error as an unexpected
                // status.
                if (response.body().getVehicles() != null) {
                    controller.view.showVehicles(response.body().getVehicles());
                } else {
                    ((VehicleFragment) controller.view).showVehicleLoadError();
                }
                break;
            // 401 and 403 share one path: the auth-failed snackbar needs f0() true and V non-null,
            // while the move to LoginActivity needs only U() non-null, so it can happen without
            // the snackbar.
            case HttpsURLConnection.HTTP_UNAUTHORIZED:
            case HttpsURLConnection.HTTP_FORBIDDEN:
                VehicleFragment vehicleFragment = (VehicleFragment) controller.view;
                if (vehicleFragment.f0() && vehicleFragment.V != null) {
                    String text = vehicleFragment.getString(R.string.dashboard_auth_failed);
                    SnackbarHelper.show(vehicleFragment.V, text);
                }

                if (vehicleFragment.U() != null) {
                    Intent loginActivity = new Intent(vehicleFragment.U(), LoginActivity.class);
                    vehicleFragment.startActivity(loginActivity, null);
                    vehicleFragment.U().finish();
                }
                break;
            default:
                ((VehicleFragment) controller.view).showVehicleLoadError();
                break;
        }
    }

    @Override
    public void onFailure(Call<VehicleJsonResponse> call, Throwable t) {
        controller.view.setRefreshing(false);
        // A proxy authentication failure (407) sends the user to the proxy login
        if (t.getMessage() != null && t.getMessage().contains("407")) {
            VehicleFragment vehicleFragment = (VehicleFragment) controller.view;

            if (vehicleFragment.U() != null) {
                Intent intent = new Intent(vehicleFragment.U(), ProxyAuthActivity.class);
                vehicleFragment.startActivity(intent, null);
                vehicleFragment.U().finish();
            }
        } else {
            ((VehicleFragment) controller.view).showVehicleLoadError();
        }
    }
}
