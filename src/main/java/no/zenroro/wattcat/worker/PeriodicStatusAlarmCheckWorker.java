/*
 * Checks four vehicle warnings per run and notifies once per occurrence. After the status fetch,
 * each of washer fluid, distance to service, TU battery state and battery voltage leads to one of
 * two calls. showAlarm posts only when that warning's "_ALARM_SHOWN" flag is unset, then sets it.
 * clearAlarmShown resets the flag so the warning can fire again. A failed fetch returns early and
 * leaves all flags unchanged.
 */
package no.zenroro.wattcat.worker;

import app.async.AppUtils;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.VehicleStatus;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.vehicledetail.VehicleDetailActivity;

import app.core.AppNotification;
import app.core.NotificationHelper;
import app.core.SessionStore;

/**
 * A periodic worker that periodically checks for status warnings and triggers any necessary alerts.
 */
public class PeriodicStatusAlarmCheckWorker extends Worker {

    public final SessionStore preferences;
    public final Context context;

    public PeriodicStatusAlarmCheckWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.preferences = new SessionStore(context);
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        JlrService jlrService = Injection.provideJlrService(context);
        VehicleStatusJsonResponse statusResponse = AppUtils.fetchVehicleStatus(jlrService, preferences);
        // Also returns before parsing when the response has no vehicle statuses, so no flag is set
        // or cleared.
        if (statusResponse == null || statusResponse.getVehicleStatuses() == null) {
            return new ListenableWorker.Result.Success();
        }
        VehicleStatus vehicleStatus = VehicleStatus.parseStatusFromJsonResponse(statusResponse);
        if (vehicleStatus.getWasherFluidStatus().equals("LOW")) {
            // The washer message includes the stored vehicle name, and an empty string is passed
            // to formatVehicleName when none is stored.
            showAlarm(context.getString(R.string.alarm_washer_fluid_low_title),
                    context.getString(R.string.alarm_washer_fluid_low_message,
                            preferences.formatVehicleName(preferences.prefs.getString("currently_selected_vehicle_name", ""))),
                    "WASHER_FLUID");
        } else {
            clearAlarmShown("WASHER_FLUID");
        }
        // The limit is strict: 1999 km to service raises the alarm, while exactly 2000 clears the
        // flag.
        if (vehicleStatus.getKmToService() < 2000) {
            showAlarm(context.getString(R.string.alarm_service_required_soon_title),
                    context.getString(R.string.alarm_service_required_soon_message), "SERVICE");
        } else {
            clearAlarmShown("SERVICE");
        }
        // The other thresholds work the same way, so a TU battery state of exactly 60 or a voltage
        // of exactly 12.2 counts as normal.
        if (vehicleStatus.getTuBatteryState() < 60) {
            showAlarm(context.getString(R.string.tu_battery_low_title), context.getString(R.string.tu_battery_low_message), "TU_BATTERY");
        } else {
            clearAlarmShown("TU_BATTERY");
        }
        if (vehicleStatus.getBatteryVoltage() < 12.2f) {
            showAlarm(context.getString(R.string.battery_voltage_low_title), context.getString(R.string.battery_voltage_low_message), "BATTERY_VOLTAGE");
        } else {
            clearAlarmShown("BATTERY_VOLTAGE");
        }
        return new ListenableWorker.Result.Success();
    }

    public final void clearAlarmShown(final String warning) {
        // The key is the warning name plus "_ALARM_SHOWN", for example "SERVICE_ALARM_SHOWN", and
        // every run writes false while the condition is clear.
        String key = String.format("%s%s", warning, "_ALARM_SHOWN");
        preferences.prefs.edit().putBoolean(key, false).apply();
    }

    public final void showAlarm(final String title, final String message, final String warning) {
        String key = String.format("%s%s", warning, "_ALARM_SHOWN");
        // The flag is set before posting. If kmToService goes 1500 then 1400, only the first run
        // notifies; after a run above 2000 clears the flag, 1900 notifies again.
        if (!preferences.prefs.getBoolean(key, false)) {
            preferences.prefs.edit().putBoolean(key, true).apply();
            final NotificationHelper notificationHelper = new NotificationHelper(context);
            notificationHelper.showNotification(new AppNotification(title, message, AppNotification.NotificationCategory.STATUS_ALARMS,
                    new Intent(context, VehicleDetailActivity.class)));
        }
    }
}
