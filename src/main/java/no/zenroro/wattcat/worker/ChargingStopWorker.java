/*
 * Stops charging once and reports the outcome. doWork authenticates and sends a synchronous
 * charging request. On HTTP 202 it calls checkSocAndNotify, which reads the current state of
 * charge and passes it to showStoppingNotification. A failed authentication, any other response
 * code or an I/O error goes to showErrorNotification instead. Both notifications use the
 * scheduled-charging category and open ChargingActivity, and the worker reports success on every
 * path.
 */
package no.zenroro.wattcat.worker;

import app.async.AppUtils;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.net.HttpURLConnection;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import retrofit2.Call;
import retrofit2.Response;

import app.core.AppNotification;
import app.core.NotificationHelper;
import app.core.SessionStore;

import helper.SnackbarHelper;

public class ChargingStopWorker extends Worker {

    public final Context context;
    public final SessionStore preferences;

    public ChargingStopWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        preferences = new SessionStore(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        JlrService jlrService = Injection.provideJlrService(context);
        JlrAuthToken authToken = AppUtils.authenticate(Injection.provideJlrService(context), preferences, "CP");
        // A null token means authentication failed, so no charging request is sent.
        if (authToken == null) {
            showErrorNotification();
        } else {
            Call<ServiceStatusResponse> statusCall = jlrService.toggleCharging(preferences.getSelectedVin(),
                    SnackbarHelper.createChargingRequest(authToken, true));
            try {
                // execute() blocks, which is acceptable because Worker.doWork runs off the main
                // thread.
                Response<ServiceStatusResponse> response = statusCall.execute();
                // Only 202 counts as accepted, so a 200 or any other success code still ends in
                // the error notification.
                if (response.code() == HttpURLConnection.HTTP_ACCEPTED) {
                    checkSocAndNotify();
                } else {
                    showErrorNotification();
                }
            } catch (IOException e) {
                showErrorNotification();
            }
        }
        return new ListenableWorker.Result.Success();
    }

    /**
     * Fetches the status synchronously and passes the parsed SoC on. It passes 0 instead when the
     * response is not 200 or the call throws, and with any stored maximum of 0 or more that gives
     * the plain stopping message.
     */
    public final void checkSocAndNotify() {
        JlrService jlrService = Injection.provideJlrService(context);
        Call<VehicleStatusJsonResponse> statusCall = jlrService.getVehicleStatus(preferences.getSelectedVin());
        try {
            Response<VehicleStatusJsonResponse> response = statusCall.execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                ChargingState chargingState = ChargingState.parseFromStatus(response.body());
                showStoppingNotification(chargingState.getSoc());
            } else {
                showStoppingNotification(0);
            }
        } catch (IOException e) {
            showStoppingNotification(0);
        }
    }

    /**
     * The SoC is shown only when it exceeds the stored maximum. With a maximum of 80, SoC 83 gives
     * the message formatted with 83, while 80 or 78 keep the plain stopping message.
     */
    public final void showStoppingNotification(final int soc) {
        String message = context.getString(R.string.charging_max_soc_stopping_message);
        int currentMaxSoc = preferences.getMaxSoc();
        if (soc > currentMaxSoc) {
            message = context.getString(R.string.charging_max_soc_stopping_with_soc_message, soc);
        }
        new NotificationHelper(context).showNotification(
                new AppNotification(
                        context.getString(R.string.charging_max_soc_stopping_title),
                        message,
                        AppNotification.NotificationCategory.SCHEDULED_CHARGING,
                        new Intent(context, ChargingActivity.class))
        );
    }

    /**
     * Posted for every failure in doWork, with no detail on which step failed.
     */
    public final void showErrorNotification() {
        new NotificationHelper(context).showNotification(
                new AppNotification(
                        context.getString(R.string.charging_max_soc_error_title),
                        context.getString(R.string.charging_max_soc_error_message),
                        AppNotification.NotificationCategory.SCHEDULED_CHARGING,
                        new Intent(context, ChargingActivity.class))
        );
    }
}
