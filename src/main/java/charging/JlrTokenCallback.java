/*
 * Handles the auth token response that starts a charging toggle. On HTTP 200 it sends the toggle
 * request with the fragment's current charging flag and hands the result to ServiceStatusCallback;
 * any other code or a network failure shows the token error snackbar.
 */
package charging;

import com.google.gson.JsonObject;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.SnackbarHelper;

public final class JlrTokenCallback implements Callback<JlrAuthToken> {
    public final ChargingController controller;

    public JlrTokenCallback(ChargingController chargingController) {
        this.controller = chargingController;
    }

    @Override
    public final void onResponse(Call<JlrAuthToken> call, Response<JlrAuthToken> response) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        // Only exactly 200 counts; every other code, including other 2xx values, shows the token
        // error.
        if (response.code() == 200) {
            JlrAuthToken jlrAuthToken = response.body();
            ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
            ChargingController chargingController = chargingFragment.chargingController;
            String selectedVin = chargingFragment.preferences.getSelectedVin();
            boolean charging = chargingFragment.charging;
            ((ChargingFragment) chargingController.view).showProgress(true);
            // The body is built from the token and the charging flag as ChargingStateUpdater last
            // set it; progress is shown again while this second request runs.
            JsonObject body = SnackbarHelper.buildToggleChargingBody(jlrAuthToken, charging);
            chargingController.jlrService.toggleCharging(selectedVin, body).enqueue(new ServiceStatusCallback(chargingController));
            return;
        }
        ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
        // Messages appear only while f0() is true.
        if (chargingFragment.f0()) {
            String message = chargingFragment.getString(R.string.charging_cp_token_error);
            SnackbarHelper.showSnackbar(chargingFragment.V, message);
        }
    }

    @Override
    public final void onFailure(Call<JlrAuthToken> call, Throwable error) {
        ((ChargingFragment) this.controller.view).showProgress(false);
        ChargingFragment chargingFragment = (ChargingFragment) this.controller.view;
        if (chargingFragment.f0()) {
            String message = chargingFragment.getString(R.string.charging_cp_token_error);
            SnackbarHelper.showSnackbar(chargingFragment.V, message);
        }
    }
}
