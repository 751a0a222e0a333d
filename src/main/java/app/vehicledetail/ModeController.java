/*
 * The four public methods differ only in the serviceCommand string, the CommandType later used for
 * monitoring, and which error method is shown, and all of them funnel into send. send builds a
 * JSON body of token, command name and end time, posts it through setProvisioningMode, and handles
 * the reply in an anonymous callback. Every reply path casts view to VehicleDetailFragment, so the
 * contract alone is not enough.
 */
package app.vehicledetail;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.Date;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

/**
 * Sends the transport and service mode commands of the vehicle details screen. Each command
 * carries the PROV token and the time the mode ends (now, to end it at once); an accepted
 * command (202) is monitored until the vehicle reports the outcome.
 */
public final class ModeController {

    public final JlrService service;
    /**
     * Must be a VehicleDetailFragment at run time, because the callback casts it to one before
     * using it.
     */
    public final VehicleDetailContract view;

    public ModeController(JlrService service, VehicleDetailContract view) {
        this.service = service;
        this.view = view;
    }

    public void enableTransportMode(String vin, Date endDate, JlrAuthToken token) {
        send(vin, "transportModeStart", endDate, token, CommandRequest.CommandType.TRANSPORT_MODE_ENABLE, false);
    }

    public void disableTransportMode(String vin, Date endDate, JlrAuthToken token) {
        send(vin, "transportModeStop", endDate, token, CommandRequest.CommandType.TRANSPORT_MODE_DISABLE, false);
    }

    public void enableServiceMode(String vin, Date endDate, JlrAuthToken token) {
        send(vin, "protectionStrategy_serviceModeStart", endDate, token, CommandRequest.CommandType.SERVICE_MODE_ENABLE, true);
    }

    public void disableServiceMode(String vin, Date endDate, JlrAuthToken token) {
        send(vin, "protectionStrategy_serviceModeStop", endDate, token, CommandRequest.CommandType.SERVICE_MODE_DISABLE, true);
    }

    private void send(String vin, String serviceCommand, Date endDate, JlrAuthToken token,
                      final CommandRequest.CommandType type, final boolean serviceMode) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token.getToken());
        body.addProperty("serviceCommand", serviceCommand);
        // The end time goes out as milliseconds since the epoch; a Date one hour after the epoch
        // is sent as 3600000.
        body.addProperty("endTime", endDate.getTime());
        service.setProvisioningMode(vin, body).enqueue(new Callback<ServiceStatusResponse>() {
            @Override
            public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
                VehicleDetailFragment fragment = (VehicleDetailFragment) view;
                // Only a 202 with a body counts as accepted; a 200, a 4xx or a 202 with no body
                // all take the error path with a null message.
                if (response.code() == 202 && response.body() != null) {
                    // When f0() is false, an accepted command is neither monitored nor reported as
                    // an error.
                    if (fragment.f0()) fragment.startMonitoring(response.body().getServiceId(), type);
                } else {
                    showError(fragment, null);
                }
            }

            @Override
            public void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
                // A failed call passes the throwable's localized message, which may itself be
                // null.
                showError((VehicleDetailFragment) view, error.getLocalizedMessage());
            }

            private void showError(VehicleDetailFragment fragment, String message) {
                // serviceMode chooses the error method, so the service-mode calls pass true and
                // the transport-mode calls pass false.
                if (serviceMode) {
                    fragment.showServiceModeError(message);
                } else {
                    fragment.showTransportModeError(message);
                }
            }
        });
    }
}
