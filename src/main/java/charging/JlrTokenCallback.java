package charging;

import api.ApiCall;
import api.ApiResponse;
import api.ResponseCallback;

import com.google.gson.JsonObject;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import util.SnackbarHelper;

/**
 * Handles the token response needed before charging can be toggled.
 */
public final class JlrTokenCallback implements ResponseCallback<JlrAuthToken> {
    public final ChargingController controller;

    public JlrTokenCallback(ChargingController chargingController) {
        this.controller = chargingController;
    }

    @Override
    public final void onResponse(ApiCall<JlrAuthToken> apiCall, ApiResponse<JlrAuthToken> apiResponse) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        // Only 200 continues. Any other code shows the token error, but only while f0() holds.
        if (apiResponse.raw.code == 200) {
            JlrAuthToken jlrAuthToken = apiResponse.body;
            ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
            ChargingController chargingController = chargingFragment.chargingController;
            String selectedVin = chargingFragment.preferences.getSelectedVin();
            // The current charging flag decides the toggle direction in the request body.
            boolean charging = chargingFragment.charging;
            ((ChargingFragment) chargingController.view).showProgress(true);
            JsonObject body = SnackbarHelper.buildToggleChargingBody(jlrAuthToken, charging);
            chargingController.jlrService.toggleCharging(selectedVin, body).enqueue(new ServiceStatusCallback(chargingController));
            return;
        }
        ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
        if (chargingFragment.f0()) {
            String message = chargingFragment.getString(R.string.charging_cp_token_error);
            SnackbarHelper.showSnackbar(chargingFragment.V, message);
        }
    }

    @Override
    public final void onFailure(ApiCall<JlrAuthToken> apiCall, Throwable th) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
        if (chargingFragment.f0()) {
            String message = chargingFragment.getString(R.string.charging_cp_token_error);
            SnackbarHelper.showSnackbar(chargingFragment.V, message);
        }
    }
}
