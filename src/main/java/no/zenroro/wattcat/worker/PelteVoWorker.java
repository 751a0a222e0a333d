/*
 * Polls guardian mode once per run. It asks the service for the status of the selected VIN. If the
 * status is no longer active, it cancels the unique "pelteVo" work and posts an ended
 * notification. While active, it fetches the latest alert and notifies only when the alert's
 * violation time is newer than the timestamp stored from the previous alert. An I/O error from
 * either call fails the run, and every other outcome, including non-200 responses, is a success.
 */
package no.zenroro.wattcat.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.net.HttpURLConnection;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.peltevo.GuardianAlert;
import no.zenroro.wattcat.data.jlr.peltevo.PelteVoService;
import no.zenroro.wattcat.data.jlr.peltevo.PelteVoStatus;
import no.zenroro.wattcat.data.jlr.peltevo.Status;
import no.zenroro.wattcat.peltevo.PelteVoActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.core.AppNotification;
import app.core.SessionStore;

public class PelteVoWorker extends Worker {

    public final Context context;
    public final SessionStore preferences;

    public PelteVoWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        preferences = new SessionStore(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        PelteVoService pelteVoService = Injection.providePelteVoService(context);
        String vin = preferences.getSelectedVin();
        SharedPreferences prefs = preferences.prefs;

        // Check if Guardian Mode is still active
        Call<PelteVoStatus> statusCall = pelteVoService.getStatus(vin);
        try {
            Response<PelteVoStatus> statusResponse = statusCall.execute();
            if (statusResponse.code() == HttpURLConnection.HTTP_OK) {
                // Any status other than ACTIVE ends monitoring: the "pelteVo" work is cancelled
                // and the ended notification is posted.
                if (statusResponse.body().getStatus() != Status.ACTIVE) {
                    WorkManager.getInstance(context).cancelUniqueWork("pelteVo");
                    AppNotification.postNotification(context.getString(R.string.guardian_mode_ended_title),
                            context.getString(R.string.guardian_mode_ended_text), context, PelteVoActivity.class);
                } else {
                    Call<GuardianAlert> alertCall = pelteVoService.getGuardianAlert(preferences.getSelectedVin());
                    Response<GuardianAlert> alertResponse = alertCall.execute();
                    if (alertResponse.code() == HttpURLConnection.HTTP_OK && alertResponse.body() != null) {
                        // Defaults to 0, so the first alert seen on a device is always newer and
                        // always notifies.
                        long lastAlert = prefs.getLong("last_guardian_alert_timestamp", 0L);
                        // Comparing against the stored time keeps repeated runs from reposting the
                        // same alert. An alert at time T notifies once, and later runs that return
                        // T again are skipped.
                        if (alertResponse.body().getViolationTime().getTime() > lastAlert) {
                            AppNotification.postNotification(context.getString(R.string.guardian_mode_alert_title),
                                    context.getString(R.string.guardian_mode_alert_text), context, PelteVoActivity.class);
                            long violationTime = alertResponse.body().getViolationTime().getTime();
                            // The timestamp is written after the notification is posted, and
                            // apply() updates the in-memory preferences at once while writing to
                            // disk asynchronously.
                            prefs.edit().putLong("last_guardian_alert_timestamp", violationTime).apply();
                        }
                    }
                }
            }
        } catch (IOException e) {
            return new ListenableWorker.Result.Failure();
        }
        return new ListenableWorker.Result.Success();
    }
}
