/*
 * Records one charging sample per run and closes out charging once it stops. It fetches the
 * vehicle status, then marks every charging-log session except the newest as inactive. While
 * charging with a positive SoC and rate, it appends a log entry to the newest session. Otherwise
 * it cancels the unique "chargingLogging" work, deactivates the newest session and posts an end
 * notification unless charging is paused. Each run reports success, even when the fetch fails.
 */
package no.zenroro.wattcat.worker;

import app.async.AppUtils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.room.AppDatabase;
import no.zenroro.wattcat.data.room.dao.ChargingLogEntryDao;
import no.zenroro.wattcat.data.room.dao.ChargingLogSessionDao;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

import app.core.AppNotification;
import app.core.SessionStore;

/**
 * A periodic worker that logs the current charging state and notifies when charging has ended.
 */
public class PeriodicChargingStateStatusWorker extends Worker {

    public final Context context;
    public final SessionStore preferences;

    public PeriodicChargingStateStatusWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        preferences = new SessionStore(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        VehicleStatusJsonResponse statusResponse = AppUtils.fetchVehicleStatus(Injection.provideJlrService(context), preferences);
        if (statusResponse == null) {
            // Try again later
            return new ListenableWorker.Result.Success();
        }
        ChargingState chargingState = ChargingState.parseFromStatus(statusResponse);

        // The session reads below are synchronous, which is acceptable because doWork runs on a
        // background thread.
        final AppDatabase db = AppDatabase.getDatabase(context);
        final ChargingLogEntryDao chargingLogEntryDao = db.getChargingLogEntryDao();
        final ChargingLogSessionDao chargingLogSessionDao = db.getChargingLogSessionDao();
        // Ensure all old sessions are set to inactive
        ChargingLogSession currentSession = chargingLogSessionDao.getNewestSessionSynchronously();
        List<ChargingLogSession> allSessions = chargingLogSessionDao.getAllSynchronously();
        // Each non-newest session is written back even if it is already inactive, so the number of
        // updates grows with the number of stored sessions.
        for (ChargingLogSession session : allSessions) {
            if (session.getId() != currentSession.getId()) {
                session.setIsActive(false);
                chargingLogSessionDao.updateSession(session);
            }
        }
        if (chargingState.isCharging()) {
            // A sample needs both values above 0, so a charging reading with SoC 0 or 0% per hour
            // logs nothing but leaves the session active.
            if (chargingState.getSoc() > 0 && chargingState.getSocPerHour() > 0) {
                int currentLogSessionId = currentSession.getId();
                // The session id is stored in preferences as "current_log_session_id" before the
                // entry is inserted under that same id.
                preferences.prefs.edit().putInt("current_log_session_id", currentLogSessionId).apply();
                // Immediately log charging state
                chargingLogEntryDao.insertAll(new ChargingLogEntry(
                        chargingState.getSoc(),
                        chargingState.getSocPerHour(),
                        chargingState.getKmPerHour(),
                        chargingState.getMilesPerHour(),
                        chargingState.getChargingPower(),
                        chargingState.getCurrentBatteryCapacity(),
                        currentSession.getId()
                ));
            }
        } else {
            // Once charging has stopped, the "chargingLogging" work is cancelled and the newest
            // session is closed.
            WorkManager.getInstance(context).cancelUniqueWork("chargingLogging");
            // The newest session is closed here because the loop above skipped it.
            currentSession.setIsActive(false);
            chargingLogSessionDao.updateSession(currentSession);
            // Craft end of charging message, unless it was paused
            if (!chargingState.getChargingStateString().equals("PAUSED")) {
                String message = context.getString(R.string.charging_complete_text);
                String title = context.getString(R.string.charging_complete_title);
                // Any state string other than "PAUSED" and "FULLYCHARGED" uses the ended text. A
                // stop at SoC 64 formats charging_ended_message with 64, while a full charge keeps
                // the fixed completion text.
                if (!chargingState.getChargingStateString().equals("FULLYCHARGED")) {
                    message = context.getString(R.string.charging_ended_message, chargingState.getSoc());
                    title = context.getString(R.string.charging_ended_title);
                }
                AppNotification.postNotification(title, message, context, ChargingActivity.class);
            }
        }
        return new ListenableWorker.Result.Success();
    }
}
