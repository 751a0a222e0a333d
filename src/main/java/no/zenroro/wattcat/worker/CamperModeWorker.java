/*
 * Runs one camper-mode check per invocation. Once the stored end time has passed, it clears camper
 * mode and posts an ended notification. Before that, it fetches the vehicle status; above 25%
 * charge it authenticates and sends a preconditioning request with the stored temperature. At 25%
 * or below it clears camper mode and posts a low-charge notification. Every path reports success,
 * including a failed status fetch or authentication.
 */
package no.zenroro.wattcat.worker;

import app.async.AppUtils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.json.JsonHelpers;

import java.net.HttpURLConnection;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import app.core.AppNotification;
import app.core.CamperMode;
import app.core.SessionStore;

public class CamperModeWorker extends Worker {

    public final Context context;
    public final SessionStore preferences;

    public CamperModeWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        preferences = new SessionStore(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        long now = System.currentTimeMillis();
        // With no stored end time the default 0 lies before any current time, so the check ends
        // camper mode at once.
        long camperModeEndTime = preferences.prefs.getLong("camper_mode_end_time", 0L);
        if (now > camperModeEndTime) {
            CamperMode.clearCamperMode(context);
            AppNotification.postNotification(context.getString(R.string.dashboard_camper_mode_ended_title),
                    context.getString(R.string.dashboard_camper_mode_ended_text), context, DashboardActivity.class);
        } else {
            // Get current state of charge percentage
            VehicleStatusJsonResponse statusResponse = AppUtils.fetchVehicleStatus(Injection.provideJlrService(context), preferences);
            // A null status means the fetch failed, and nothing is changed on this run.
            if (statusResponse != null) {
                // The boundary is strict: SoC 26 extends preconditioning, while 25 falls to the
                // branch that ends camper mode.
                int soc = ChargingState.parseFromStatus(statusResponse).getSoc();
                // Ensure the battery does not go below 25%
                if (soc > 25) {
                    // Extend preconditioning
                    JlrAuthToken token = AppUtils.authenticate(Injection.provideJlrService(context), preferences, "ECC");
                    // A null token skips the request without any notification, so camper mode
                    // stays set.
                    if (token != null) {
                        // The temperature falls back to 20.0 when "preconTemp" was never stored,
                        // and the service call is checked against HTTP 202.
                        AppUtils.getServiceStatus(Injection.provideJlrService(context).togglePreconditioning(
                                preferences.getSelectedVin(),
                                JsonHelpers.buildPreconditioningBody(token, true, preferences.prefs.getFloat("preconTemp", 20.0F))),
                                HttpURLConnection.HTTP_ACCEPTED);
                    }
                } else {
                    // Battery at or below 25% so automatically shut down camper mode
                    CamperMode.clearCamperMode(context);
                    AppNotification.postNotification(context.getString(R.string.dashboard_camper_mode_ended_title),
                            context.getString(R.string.dashboard_camper_mode_ended_low_soc_text), context, DashboardActivity.class);
                }
            }
        }
        return new ListenableWorker.Result.Success();
    }
}
