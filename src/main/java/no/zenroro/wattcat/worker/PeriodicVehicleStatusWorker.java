/*
 * Checks the car's charging state in the background and keeps one pending charge-stop job in line
 * with it. doWork fetches the vehicle status. While the car charges, it estimates the minutes
 * until the state of charge reaches the stored maximum and enqueues ChargingStopWorker under the
 * unique name "chargingStop" with that delay. When the car is not charging, that job is cancelled.
 * doWork ends with success whether or not a status arrived, so a missed fetch just waits for the
 * next run.
 */
package no.zenroro.wattcat.worker;

import app.async.AppUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import app.core.SessionStore;

public class PeriodicVehicleStatusWorker extends Worker {
    public final SessionStore prefs;
    public final Context context;

    public PeriodicVehicleStatusWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.prefs = new SessionStore(context);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        // The fetch uses the stored session to pick the vehicle, and it can return null.
        VehicleStatusJsonResponse status = AppUtils.fetchVehicleStatus(Injection.provideJlrService(context), prefs);

        if (status != null && context != null) {
            ChargingState state = ChargingState.parseFromStatus(status);

            if(state.isCharging()) {
                // A zero rate would make the division below infinite. maxSoc below 100 means a
                // stop limit is set. If any check fails while the car is charging, an already
                // scheduled stop is left as it is.
                if(state.getSoc() > 0 && state.getSocPerHour() > 0 && prefs.getMaxSoc() < 100) {
                    int soc = state.getSoc();
                    int maxSoc = prefs.getMaxSoc();
                    float socPerHour = state.getSocPerHour();

                    int socDiff = maxSoc - soc;
                    // For example, soc 40, maxSoc 80 and rate 12.4 give socDiff 40 and
                    // 40 / 12.4 ≈ 3.23 h: 3 whole hours.
                    int wholeHours = (int) (socDiff / socPerHour);

                    // remove the whole hours: 0.23 h, so the total is 180 + 14 = 194 minutes.
                    float remainingHours = socDiff / socPerHour - wholeHours;

                    int totalMinutesUntilStop = (wholeHours * 60) + Math.round(remainingHours * 60);
                    // If soc is already above maxSoc, socDiff is negative. For example, soc 90,
                    // maxSoc 80 and rate 12 give -50 minutes. The clamp turns that into a stop
                    // with no delay.
                    totalMinutesUntilStop = Math.max(totalMinutesUntilStop, 0);

                    // Once the delay has passed, the stop job still waits for a connected network
                    // before it runs.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();

                    OneTimeWorkRequest chargingStopRequest = new OneTimeWorkRequest.Builder(ChargingStopWorker.class)
                            .setConstraints(constraints)
                            .setInitialDelay(totalMinutesUntilStop, TimeUnit.MINUTES)
                            .build();

                    // Each run with REPLACE swaps the earlier request for this one, so the delay
                    // is recomputed from the latest charge level and rate.
                    WorkManager.getInstance(context)
                            .enqueueUniqueWork("chargingStop", ExistingWorkPolicy.REPLACE, chargingStopRequest);
                }
            }
            else { // if car not charging, cancel the scheduled charging stop
                WorkManager.getInstance(context)
                        .cancelUniqueWork("chargingStop");
            }
        }

        return Result.success();
    }
}
