/*
 * Handles the auth token response that comes before a wakeup timer change and turns it into the
 * matching remote command. On HTTP 200 it reads the fragment's wakeupTimeSet and pendingStartTime
 * to choose between creating a timer with START and removing it with END. It then shows progress
 * and enqueues the call with ServiceCreateCallback or ServiceDeleteCallback, which hide progress
 * again. Any other code, or a transport failure, shows the same error snackbar.
 */
package app.bralerex;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.util.Date;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import ui.SnackbarHelper;

public final class AuthTokenCallback implements Callback<JlrAuthToken> {

    public final WakeupPresenter presenter;

    public AuthTokenCallback(WakeupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<JlrAuthToken> call, Response<JlrAuthToken> response) {
        int code = response.code();
        if (code == 200) {
            WakeupView view = presenter.view;
            JlrAuthToken token = response.body();
            // The cast requires presenter.view to be a BraleRexFragment. The follow-up call uses
            // the fragment's own presenter and the VIN selected in its vehicleStore.
            BraleRexFragment fragment = (BraleRexFragment) view;
            boolean wakeupTimeSet = fragment.wakeupTimeSet;
            // No timer yet: schedule one at the chosen start time; otherwise remove the existing timer
            if (!wakeupTimeSet && fragment.pendingStartTime != null) {
                WakeupPresenter fragmentPresenter = fragment.presenter;
                String vin = fragment.vehicleStore.getSelectedVin();
                Date startTime = fragment.pendingStartTime;
                ((BraleRexFragment) fragmentPresenter.view).showProgress(true);
                JsonObject body = new JsonObject();
                body.addProperty("serviceCommand", "START");
                // The start time is sent as milliseconds since the epoch, as Date.getTime returns
                // it, along with the newly issued token.
                body.addProperty("startTime", startTime.getTime());
                body.addProperty("token", token.getToken());
                fragmentPresenter.jlrService.setWakeupTime(vin, body).enqueue(new ServiceCreateCallback(fragmentPresenter));
            } else if (wakeupTimeSet) {
                WakeupPresenter fragmentPresenter = fragment.presenter;
                String vin = fragment.vehicleStore.getSelectedVin();
                ((BraleRexFragment) fragmentPresenter.view).showProgress(true);
                JsonObject body = new JsonObject();
                body.addProperty("serviceCommand", "END");
                body.addProperty("token", token.getToken());
                fragmentPresenter.jlrService.deleteWakeupTime(vin, body).enqueue(new ServiceDeleteCallback(fragmentPresenter));
            }
        } else {
            Fragment fragment = (BraleRexFragment) presenter.view;
            // The snackbar needs the fragment's V, so when V is null the error is dropped
            // silently.
            if (fragment.V != null) {
                String message = fragment.getString(R.string.wakeup_timer_swu_error);
                SnackbarHelper.show(fragment.V, message);
            }
        }
    }

    @Override
    public final void onFailure(Call<JlrAuthToken> call, Throwable t) {
        Fragment fragment = (BraleRexFragment) presenter.view;
        if (fragment.V != null) {
            String message = fragment.getString(R.string.wakeup_timer_swu_error);
            SnackbarHelper.show(fragment.V, message);
        }
    }
}
