// App code: merged background tasks. Case 4 runs off the main thread for every status the
// dashboard receives: while the vehicle charges and a charging log is open, it logs the reading.
package app.task;

import android.content.Context;

import app.vehicle.VehicleFragment;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.room.AppDatabase;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

/**
 * Which action runs is chosen by kind. owner and value are cast inside that case, so their runtime
 * types must match it, or a ClassCastException is thrown.
 */
public class BackgroundTask implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public BackgroundTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                logChargingState((VehicleFragment) owner, (VehicleStatusJsonResponse) value);
                break;
            default:
                // Any kind other than 4 throws rather than silently doing nothing, so a wrongly
                // built task fails when it runs.
                throw new IllegalStateException("BackgroundTask case " + kind);
        }
    }

    /**
     * Every guard returns without writing. Missing context, status or statuses, not charging, a
     * state of charge of 0 or less, or a rate of 0 or less all leave the database untouched. For
     * example, a charging reading with soc 0 is dropped.
     */
    private static void logChargingState(VehicleFragment fragment, VehicleStatusJsonResponse status) {
        Context context = fragment.W();
        if (context == null || status == null || status.getVehicleStatuses() == null) return;
        ChargingState state = ChargingState.parseFromStatus(status);
        // Same rule as the charging-state worker: only real progress is logged.
        if (!state.isCharging() || state.getSoc() <= 0 || state.getSocPerHour() <= 0) return;
        AppDatabase db = AppDatabase.getDatabase(context.getApplicationContext());
        ChargingLogSession session = db.getChargingLogSessionDao().getNewestSessionSynchronously();
        // Only the newest session is checked: if it is missing or inactive, the reading is dropped
        // even if an older session is active.
        if (session == null || !session.isActive()) return;
        // The entry takes six values from the parsed state plus the session id, which ties the
        // reading to that session.
        db.getChargingLogEntryDao().insertAll(new ChargingLogEntry(state.getSoc(), state.getSocPerHour(),
                state.getKmPerHour(), state.getMilesPerHour(), state.getChargingPower(),
                state.getCurrentBatteryCapacity(), session.getId()));
    }
}
