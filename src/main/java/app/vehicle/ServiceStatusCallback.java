/*
 * Receives the status of one running service, one request per list entry sent by
 * ServicesListCallback, and shows it only on a 200; any other status is dropped without feedback.
 */
package app.vehicle;

import javax.net.ssl.HttpsURLConnection;

import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServiceStatusCallback implements Callback<ServiceStatusResponse> {

    public final VehicleController controller;

    public ServiceStatusCallback(VehicleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        if (response.raw().code() == HttpsURLConnection.HTTP_OK) {
            controller.view.showServiceStatus(response.body());
        }
    }

    /**
     * Failures of these per-service queries produce no view update.
     */
    @Override
    public void onFailure(Call<ServiceStatusResponse> call, Throwable t) {
    }
}
