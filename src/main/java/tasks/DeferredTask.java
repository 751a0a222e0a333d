// Runnables told apart by kind. Case 7 reads one status for the charging screen on the worker
// thread (range, range gained per hour and battery energy), then fills the screen on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import charging.ChargingFragment;
import charging.ChargingStateUpdater;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * Holds an owner, a kind and a value; run casts the owner and the value to the types the kind
 * expects, so a mismatched pair fails with a ClassCastException at run time.
 */
public class DeferredTask implements Runnable {

    private final Object owner;
    private final int kind;
    private final Object value;

    public DeferredTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // Only kind 7 is handled; any other kind throws when the task runs, not when it is built.
        switch (kind) {
            case 7:
                showChargingStatus((ChargingFragment) owner, (VehicleStatusJsonResponse) value);
                break;
            default:
                throw new IllegalStateException("DeferredTask case " + kind);
        }
    }

    private static void showChargingStatus(ChargingFragment fragment, VehicleStatusJsonResponse status) {
        // Any unit setting other than "miles", including null, selects the kilometre keys.
        boolean miles = "miles".equals(fragment.preferences.getDistanceUnit());
        VehicleStatusItem range = null;
        VehicleStatusItem rangePerHour = null;
        String energy = "";
        String capacity = "";
        // Scans the EV status list once; when a key appears twice, the later item wins.
        for (VehicleStatusItem item : status.getVehicleStatuses().getEvStatusList()) {
            switch (item.getKey()) {
                case "EV_RANGE_ON_BATTERY_KM":
                    if (!miles) range = item;
                    break;
                case "EV_RANGE_ON_BATTERY_MILES":
                    if (miles) range = item;
                    break;
                case "EV_CHARGING_RATE_KM_PER_HOUR":
                    if (!miles) rangePerHour = item;
                    break;
                case "EV_CHARGING_RATE_MILES_PER_HOUR":
                    if (miles) rangePerHour = item;
                    break;
                // For example "6540" gives energy "6540" and capacity "65.4".
                case "EV_RANGE_VSC_REVISED_HV_BATT_ENERGYx100":
                    // Hundredths of a kWh: the energy now in the battery.
                    try {
                        float hundredths = Float.parseFloat(item.getValue());
                        energy = item.getValue();
                        capacity = String.format(Locale.ENGLISH, "%.1f", hundredths / 100f);
                    } catch (NumberFormatException | NullPointerException e) {
                        energy = "";
                        capacity = "";
                    }
                    break;
                default:
                    break;
            }
        }
        // Final copies, so the main-thread lambda can capture them.
        VehicleStatusItem shownRange = range;
        VehicleStatusItem shownRate = rangePerHour;
        // Built on this worker thread from the values just read, and run inside the posted block
        // after the two rows are shown.
        ChargingStateUpdater updater = new ChargingStateUpdater(fragment, status, energy, capacity);
        // Only the view updates go to the main thread; the scan above stays on the calling thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // When fragment.V is null by the time the block runs, nothing is shown and the updater
            // does not run.
            if (fragment.V == null) return;
            // A missing range item or rate item leaves that row as it was.
            if (shownRange != null) fragment.showVehicleRange(shownRange);
            if (shownRate != null) fragment.showVehicleTrip(shownRate);
            updater.run();
        });
    }
}
