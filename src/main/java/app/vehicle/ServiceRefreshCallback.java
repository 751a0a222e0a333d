/*
 * Handles the answer to a vehicle health refresh request. A 202 passes the returned service id to
 * the fragment's monitoring with the health-refresh command type, and a 403 is ignored. Any other
 * status, or a transport failure, shows the refresh-error snackbar only when f0() returns true.
 * Both paths need controller.view to be a VehicleFragment.
 */
package app.vehicle;

import app.ui.SnackbarHelper;

import javax.net.ssl.HttpsURLConnection;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceRefreshCallback implements Callback<ServiceStatusResponse> {

    public final VehicleController controller;

    public ServiceRefreshCallback(VehicleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        switch (response.raw().code()) {
            // 202 means the request was accepted for processing, so the service id is tracked
            // rather than a result shown.
            case HttpsURLConnection.HTTP_ACCEPTED:
                ((VehicleFragment) controller.view).startMonitoring(response.body().getServiceId(), CommandRequest.CommandType.HEALTH_STATUS_REFRESH);
                break;
            case HttpsURLConnection.HTTP_FORBIDDEN:
                // No action when the refresh is forbidden
                break;
            default:
                VehicleFragment vehicleFragment = (VehicleFragment) controller.view;
                if (vehicleFragment.f0()) {
                    String text = vehicleFragment.getString(R.string.dashboard_vehicle_health_refresh_error);
                    SnackbarHelper.show(vehicleFragment.V, text);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<ServiceStatusResponse> call, Throwable t) {
        // Same output as the default status case, so a failed connection and a bad status look
        // alike on screen.
        VehicleFragment vehicleFragment = (VehicleFragment) controller.view;
        if (vehicleFragment.f0()) {
            String text = vehicleFragment.getString(R.string.dashboard_vehicle_health_refresh_error);
            SnackbarHelper.show(vehicleFragment.V, text);
        }
    }
}
