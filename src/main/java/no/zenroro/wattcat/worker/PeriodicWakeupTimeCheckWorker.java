/*
 * Polls the vehicle's wakeup schedule and raises up to two reminder notifications. doWork fetches
 * the schedule for the selected VIN: a non-200 reply fails the run, and an IOException still ends
 * in success. processWakeupResponse acts only when no wakeup time is set and both the
 * acceptance-end and sleep dates are present. It stores the sleep date, then checks each date
 * against a cutoff ten hours from now. Each reminder has its own shown flag in shared preferences.
 * The flag is set after notifying and cleared once the date is beyond the cutoff, so a reminder
 * fires once each time its date comes near.
 */
package no.zenroro.wattcat.worker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.vehicle.wakeuptime.WakeupTimeJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.wakeuptime.WakeupTimeScheduledWakeup;
import no.zenroro.wattcat.bralerex.BraleRexActivity;

import retrofit2.Call;
import retrofit2.Response;

import app.core.AppNotification;
import app.core.NotificationHelper;
import app.core.SessionStore;

public class PeriodicWakeupTimeCheckWorker extends Worker {
    public final SessionStore prefs;
    public final Context context;

    public PeriodicWakeupTimeCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.prefs = new SessionStore(context);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        JlrService jlrService = Injection.provideJlrService(context);
        // The call runs synchronously with execute below, which Worker allows because doWork runs
        // off the main thread.
        Call<WakeupTimeJsonResponse> call = jlrService.getWakeupTime(prefs.getSelectedVin());

        try {
            Response<WakeupTimeJsonResponse> response = call.execute();

            // Only a 200 reply is parsed. Any other status ends the run as a failure before any
            // preference changes.
            if(response.code() == 200) {
                processWakeupResponse(response.body());
            }
            else {
                return Result.failure();
            }
        } catch (IOException e) { }

        return Result.success();
    }

    public final void processWakeupResponse(WakeupTimeJsonResponse wakeupTime) {
        WakeupTimeScheduledWakeup scheduledWakeup = wakeupTime.getScheduleWakeup();

        // All the reminder logic is skipped when the vehicle reports a wakeup time as set.
        if(!scheduledWakeup.isWakeupTimeSet()) {
            Date nextWakeupDateByUser = scheduledWakeup.getScheduleAcceptanceEnd();
            Date wakeupDateBySystem = scheduledWakeup.getVehicleSleepDate();

            if(wakeupDateBySystem != null && nextWakeupDateByUser != null) {
                Calendar sleepDate = Calendar.getInstance();
                sleepDate.setTime(wakeupDateBySystem);

                // The sleep date is saved as epoch milliseconds before either reminder check, so
                // it is stored even when no notification follows.
                prefs.preferences.edit().putLong("last_known_vehicle_sleep_date", sleepDate.getTimeInMillis()).apply();

                Calendar nextUserWakeup = Calendar.getInstance();
                nextUserWakeup.setTime(nextWakeupDateByUser);

                Calendar inTenHours = Calendar.getInstance();
                // The cutoff is measured from the current time. For example, a run at 20:00 gives
                // a cutoff of 06:00 the next day.
                inTenHours.add(Calendar.HOUR, 10);

                // before() is also true for dates already in the past, so an acceptance end that
                // has passed counts as within the window.
                boolean userHasSetNextWakeup = nextUserWakeup.before(inTenHours);

                SharedPreferences globalPrefs = prefs.preferences;

                if(userHasSetNextWakeup) {
                    // The reminder needs two things: it has not been shown yet, and notifications
                    // are wanted. A missing want_wakeup_notifications key defaults to true.
                    if(!globalPrefs.getBoolean("wakeup_schedule_reminder_shown", false)
                            && globalPrefs.getBoolean("want_wakeup_notifications", true)) {
                        NotificationHelper notificationHelper = new NotificationHelper(context);

                        AppNotification notification = new AppNotification(
                                context.getString(R.string.wakeup_timer_schedule_notification_reminder_title),
                                context.getString(R.string.wakeup_timer_schedule_notification_reminder_text),
                                AppNotification.NotificationCategory.WAKEUP_TIMER_REMINDER,
                                new Intent(context, BraleRexActivity.class)
                        );

                        notificationHelper.showNotification(notification);

                        globalPrefs.edit().putBoolean("wakeup_schedule_reminder_shown", true).apply();
                    }
                }
                else {
                    globalPrefs.edit().putBoolean("wakeup_schedule_reminder_shown", false).apply();  // reset reminder
                }

                // This uses the same cutoff. With a run at 20:00, a sleep date of 03:00 tomorrow
                // is before 06:00 and triggers the wakeup reminder. A sleep date of 09:00 is after
                // the cutoff and clears the flag instead.
                if(sleepDate.before(inTenHours)) {
                    if(!globalPrefs.getBoolean("wakeup_reminder_shown", false)
                            && globalPrefs.getBoolean("want_wakeup_notifications", true)) {
                        NotificationHelper notificationHelper = new NotificationHelper(context);

                        AppNotification notification = new AppNotification(
                                context.getString(R.string.wakeup_timer_notification_reminder_title),
                                context.getString(R.string.wakeup_timer_notification_reminder_text),
                                AppNotification.NotificationCategory.WAKEUP_TIMER_REMINDER,
                                new Intent(context, BraleRexActivity.class)
                        );

                        notificationHelper.showNotification(notification);

                        globalPrefs.edit().putBoolean("wakeup_reminder_shown", true).apply();
                    }
                }
                else {
                    globalPrefs.edit().putBoolean("wakeup_reminder_shown", false).apply();  // reset reminder
                }
            }
        }
    }
}
