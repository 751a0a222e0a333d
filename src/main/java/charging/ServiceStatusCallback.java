/*
 * Handles the response to the charging toggle request that JlrTokenCallback sends. A 202 shows a
 * started message and uses the service parameters to choose whether to monitor a start or a stop
 * command. A 403 shows a busy message, other codes show the body's failure description, and a
 * network failure shows the exception message. Progress is hidden first in every case.
 */
package charging;

import java.util.Iterator;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceParameter;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.SnackbarHelper;

public final class ServiceStatusCallback implements Callback<ServiceStatusResponse> {
    public final ChargingController controller;

    public ServiceStatusCallback(ChargingController chargingController) {
        this.controller = chargingController;
    }

    @Override
    public final void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        if (response.code() == 202) {
            ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
            ServiceStatusResponse serviceStatusResponse = response.body();
            // When f0() is false nothing is shown and monitoring is not started, although the
            // request was accepted.
            if (chargingFragment.f0()) {
                String message = chargingFragment.getString(R.string.charging_toggle_started);
                SnackbarHelper.showSnackbar(chargingFragment.V, message);
                // Defaults to start; only a CHARGE_NOW_SETTING parameter valued FORCE_OFF switches
                // it to stop. For example, the parameters [CHARGE_NOW_SETTING=FORCE_OFF] give
                // stop, and the first match ends the scan.
                CommandRequest.CommandType commandType = CommandRequest.CommandType.CHARGING_START;
                Iterator<ServiceParameter> it = serviceStatusResponse.getServiceParameters().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ServiceParameter parameter = it.next();
                    if (parameter.getKey().equals("CHARGE_NOW_SETTING") && parameter.getValueAsString().equals("FORCE_OFF")) {
                        commandType = CommandRequest.CommandType.CHARGING_STOP;
                        break;
                    }
                }
                chargingFragment.startMonitoring(serviceStatusResponse.getServiceId(), commandType);
            }
            return;
        }
        if (response.code() == 403) {
            ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
            if (chargingFragment.f0()) {
                // The busy text reuses a string resource named for departures.
                String message = chargingFragment.getString(R.string.departures_delete_error_busy);
                SnackbarHelper.showSnackbar(chargingFragment.V, message);
            }
        } else {
            // Retrofit leaves body() null for non-2xx codes, so this message appears only for
            // other successful codes; with no body nothing is shown.
            if (response.body() != null) {
                String failureDescription = response.body().getFailureDescription();
                ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
                if (chargingFragment.f0()) {
                    SnackbarHelper.showSnackbar(chargingFragment.V, failureDescription);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        // The exception message may be null; it is passed to showSnackbar as is.
        String message = error.getMessage();
        ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
        if (chargingFragment.f0()) {
            SnackbarHelper.showSnackbar(chargingFragment.V, message);
        }
    }
}
