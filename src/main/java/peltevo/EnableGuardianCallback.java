/*
 * Takes an end date and, only for the enable command, sends the enable request and schedules
 * background work. The request body carries the auth token, the ACTIVE status and the end time in
 * epoch milliseconds, and EnableCallback reports the outcome. The periodic worker is registered
 * under a unique name right after the request is enqueued, without waiting for the server's
 * answer.
 */
package peltevo;

import com.google.gson.JsonObject;

import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;

import j4.i_2;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.data.jlr.peltevo.Status;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.worker.PelteVoWorker;

import app.core.VehicleCommand;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;

public final class EnableGuardianCallback implements i_2.c_2 {
    public final PelteVoFragment fragment;
    public final VehicleCommand action;
    /**
     * Kept so its token string can go into the request body.
     */
    public final JlrAuthToken token;

    public EnableGuardianCallback(PelteVoFragment fragment, VehicleCommand action, JlrAuthToken token) {
        this.fragment = fragment;
        this.action = action;
        this.token = token;
    }

    /**
     * Acts only when built for GUARDIAN_MODE_ENABLE; for any other command it does nothing.
     */
    @Override
    public final void e(Date endDate) {
        if (action == VehicleCommand.GUARDIAN_MODE_ENABLE) {
            PelteVoPresenter presenter = fragment.pelteVoPresenter;
            String vin = fragment.session.getSelectedVin();
            ((PelteVoFragment) presenter.fragment).setProgressVisible(true);
            long endTime = endDate.getTime();
            JsonObject body = new JsonObject();
            body.addProperty("token", token.getToken());
            body.addProperty("status", Status.ACTIVE.toString());
            // Epoch milliseconds; for example, a date one day ahead is about the current time plus
            // 86,400,000.
            body.addProperty("endTime", endTime);
            presenter.service.enablePelteVo(vin, body).enqueue(new EnableCallback(presenter));
            // Schedule the periodic guardian mode worker
            WorkRequest.Builder workBuilder = new PeriodicWorkRequest.Builder(PelteVoWorker.class, 15, TimeUnit.MINUTES)
                    .setInitialDelay(1, TimeUnit.MINUTES);
            // The worker may run only when NetworkType.CONNECTED is met. All other flags are off.
            Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false,
                    false, -1, -1, CollectionsKt.toSet(new LinkedHashSet()));
            workBuilder.setConstraints(constraints);
            PeriodicWorkRequest workRequest = (PeriodicWorkRequest) workBuilder.build();
            WorkManager workManager = WorkManager.getInstance(fragment.W());
            // Uses the name "pelteVo" with REPLACE, so re-enabling replaces the earlier
            // schedule. Disabling cancels this same name, so keep both in step.
            workManager.enqueueUniquePeriodicWork("pelteVo", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        }
    }
}
