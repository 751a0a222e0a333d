/*
 * Robolectric tests of the app's scheduled workers, run against the rule's test server. The tests
 * edit the server's JSON data between runs to steer what the workers see. A worker is enqueued as
 * unique periodic work and then run at once through runNow. Results are read from the returned
 * Result, the requests the server logged, the stored preferences and the notifications posted.
 * Every test starts signed in, with a fresh SessionStore and the WorkManagerImpl singleton.
 */
package no.zenroro.wattcat.misc;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.TextView;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.worker.CamperModeWorker;
import no.zenroro.wattcat.worker.PelteVoWorker;
import no.zenroro.wattcat.worker.PeriodicStatusAlarmCheckWorker;
import no.zenroro.wattcat.worker.PeriodicWakeupTimeCheckWorker;
import no.zenroro.wattcat.worker.TokenRefreshWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    /**
     * This is the second vehicle in the server data, reached through vehicle(1). Selecting it
     * makes the workers read that vehicle's state.
     */
    private static final String VIN2 = "SADHA2B10L1F00002";

    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();
    private SessionStore session;
    private WorkManagerImpl work;

    @Before
    public void signIn() throws Exception {
        app.signIn(context);
        session = new SessionStore(context);
        work = WorkManagerImpl.getInstance(context);
    }

    private JsonObject vehicle(int index) {
        // Returns the live object inside the server data, so edits to it change what later
        // requests return.
        return app.server.data.getAsJsonArray("vehicles").get(index).getAsJsonObject();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(shadowOf(n).getContentTitle().toString());
        }
        // Sorting makes the comparisons independent of the order in which notifications were
        // posted.
        Collections.sort(titles);
        return titles;
    }

    private String string(int id) {
        return context.getString(id);
    }

    private boolean requested(String request) {
        // A prefix match, so anything after the given text, such as a query string, still counts.
        return app.server.requests.stream().anyMatch(r -> r.startsWith(request));
    }

    /** Enqueues a worker as its scheduler does (for workers another screen starts). */
    private ListenableWorker.Result enqueueAndRun(String name, Class<? extends ListenableWorker> worker) {
        // Fifteen minutes is the shortest periodic interval WorkManager allows. REPLACE swaps out
        // whatever ran under that name before.
        work.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.REPLACE,
                new PeriodicWorkRequest.Builder(worker, 15, TimeUnit.MINUTES).build());
        return work.runNow(name);
    }

    /** Opens the dashboard and lets its first loads end (so no answer reaches a later test). */
    private void openDashboard() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView lock = activity.findViewById(R.id.dashboard_lock_state_value);
        // The lock text reading "locked" marks that the status answer has been applied.
        AppTestRule.waitFor(() -> lock.getText().toString().equals(activity.getString(R.string.dashboard_lock_state_locked)));
    }

    @Test
    public void dashboardSchedulesItsWorkKeepingOrReplacingIt() {
        openDashboard();
        // These are the unique names the dashboard schedules under; getWork returns the request
        // stored for each name.
        WorkRequest token = work.getWork("TokenRefresh");
        WorkRequest wakeup = work.getWork("braleRexStatusCheck");
        WorkRequest alarms = work.getWork("statusAlarmsCheck");
        assertEquals(TimeUnit.HOURS.toMillis(12), token.getIntervalMillis());
        assertEquals(TimeUnit.HOURS.toMillis(1), token.getInitialDelayMillis());
        assertEquals(TimeUnit.HOURS.toMillis(5), wakeup.getIntervalMillis());
        assertEquals(TimeUnit.MINUTES.toMillis(5), wakeup.getInitialDelayMillis());
        assertEquals(TimeUnit.MINUTES.toMillis(1), alarms.getInitialDelayMillis());
        assertEquals(NetworkType.CONNECTED, alarms.getConstraints().getRequiredNetworkType());

        // A second dashboard keeps the KEEP work and replaces the REPLACE work.
        openDashboard();
        assertEquals(token.getId(), work.getWork("TokenRefresh").getId());
        assertEquals(wakeup.getId(), work.getWork("braleRexStatusCheck").getId());
        assertNotEquals(alarms.getId(), work.getWork("statusAlarmsCheck").getId());
    }

    @Test
    public void tokenRefreshRenewsEveryTokenAndRetriesOrFails() throws Exception {
        // The hereUsers entry gets a refresh token on the server, and the session gets the same
        // token and the e-mail, encrypted. This makes the worker refresh that token too.
        JsonObject here = app.server.data.getAsJsonArray("hereUsers").get(0).getAsJsonObject();
        here.addProperty("refreshToken", "here-refresh");
        session.prefs.edit().putString("here_refresh_token", session.encrypt("here-refresh"))
                .putString("here_email", session.encrypt(AppTestRule.EMAIL)).commit();
        // The old stored value is kept so the test can show the run replaced it.
        String access = session.prefs.getString("accessToken", "");

        assertTrue(enqueueAndRun("TokenRefresh", TokenRefreshWorker.class) instanceof ListenableWorker.Result.Success);
        assertNotEquals(access, session.prefs.getString("accessToken", ""));
        assertTrue(requested("POST /ifop/jlr/users/" + AppTestRule.EMAIL + "/clients"));
        assertTrue(requested("GET /if9/jlr/users"));
        // The stored hereUsers access token must equal the one the server holds for that user.
        assertEquals(here.get("accessToken").getAsString(), session.getHereAccessToken());

        // A failed registration fails the run; a refused refresh token asks for a retry.
        session.prefs.edit().putString("userEmail", session.encrypt("other@example.com")).commit();
        assertTrue(work.runNow("TokenRefresh") instanceof ListenableWorker.Result.Failure);
        session.prefs.edit().putString("refreshToken", session.encrypt("stale")).commit();
        assertTrue(work.runNow("TokenRefresh") instanceof ListenableWorker.Result.Retry);
    }

    @Test
    public void statusAlarmsNotifyOnceAndAgainAfterClearing() {
        // The second vehicle's data is the one that carries the four alarm conditions checked
        // below.
        session.setSelectedVin(VIN2);
        enqueueAndRun("statusAlarmsCheck", PeriodicStatusAlarmCheckWorker.class);
        // The app numbers notifications by the millisecond, so one posted in the same millisecond
        // replaces the one before: the flags tell that all four were raised.
        for (String key : new String[]{"WASHER_FLUID", "SERVICE", "TU_BATTERY", "BATTERY_VOLTAGE"}) {
            // Each key's _ALARM_SHOWN flag is what keeps a later run from posting the same alarm
            // again.
            assertTrue(key, session.prefs.getBoolean(key + "_ALARM_SHOWN", false));
        }
        assertTrue(titles().contains(string(R.string.battery_voltage_low_title)));
        int shown = titles().size();
        work.runNow("statusAlarmsCheck");
        // A second run over the same status posts nothing new.
        assertEquals(shown, titles().size());

        JsonObject core = vehicle(1).getAsJsonObject("coreStatus");
        // A reading of 12.7 counts as normal and clears the low-voltage state. The drop to 11.8
        // then raises the notification again, giving exactly one more title.
        core.addProperty("BATTERY_VOLTAGE", "12.7");
        work.runNow("statusAlarmsCheck");
        core.addProperty("BATTERY_VOLTAGE", "11.8");
        work.runNow("statusAlarmsCheck");
        assertEquals(shown + 1, titles().size());
    }

    @Test
    public void wakeupRemindersComeOnceAndOnlyWhenWanted() {
        JsonObject wakeup = vehicle(0).getAsJsonObject("wakeup");
        // Both times lie ahead, 2 h and 4 h out. With the preference off, the run still posts
        // nothing.
        wakeup.addProperty("scheduleAcceptanceEnd", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
        wakeup.addProperty("vehicleSleepDate", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(4));
        session.prefs.edit().putBoolean("want_wakeup_notifications", false).commit();
        enqueueAndRun("braleRexStatusCheck", PeriodicWakeupTimeCheckWorker.class);
        assertEquals(List.of(), titles());

        session.prefs.edit().putBoolean("want_wakeup_notifications", true).commit();
        work.runNow("braleRexStatusCheck");
        // One run sets both reminder flags, and those flags keep the next run from posting again.
        assertTrue(session.prefs.getBoolean("wakeup_schedule_reminder_shown", false));
        assertTrue(session.prefs.getBoolean("wakeup_reminder_shown", false));
        assertTrue(titles().contains(string(R.string.wakeup_timer_notification_reminder_title)));
        int shown = titles().size();
        work.runNow("braleRexStatusCheck");
        assertEquals(shown, titles().size());

        // A vehicle the server refuses fails the run.
        session.setSelectedVin("SADHA2B10X1F09999");
        assertTrue(work.runNow("braleRexStatusCheck") instanceof ListenableWorker.Result.Failure);
    }

    @Test
    public void camperModeKeepsClimateOnUntilTheBatteryIsLow() {
        // Camper mode runs while its end time lies ahead, here 4 h out.
        session.prefs.edit().putLong("camper_mode_end_time", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(4)).commit();
        enqueueAndRun("camperMode", CamperModeWorker.class);
        // Each run authenticates for the user on the vehicle and then starts preconditioning.
        assertTrue(requested("POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/users/U1001/authenticate"));
        assertTrue(requested("POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/preconditioning"));
        assertEquals(List.of(), titles());

        // At 25 % charge the worker ends camper mode. It removes its own work, resets the end time
        // to 0 and posts the ended notification.
        vehicle(0).getAsJsonObject("evStatus").addProperty("EV_STATE_OF_CHARGE", "25");
        work.runNow("camperMode");
        assertNull(work.getWork("camperMode"));
        assertEquals(0L, session.prefs.getLong("camper_mode_end_time", -1));
        assertEquals(List.of(string(R.string.dashboard_camper_mode_ended_title)), titles());
    }

    @Test
    public void guardianWorkerReportsANewAlertThenTheEnd() {
        session.setSelectedVin(VIN2);
        enqueueAndRun("pelteVo", PelteVoWorker.class);
        // Two runs over the same alert still leave a single alert notification.
        work.runNow("pelteVo");
        assertEquals(List.of(string(R.string.guardian_mode_alert_title)), titles());

        // An endTime of 0 means the mode is off. The worker then removes its own work and adds the
        // ended notification next to the alert one.
        vehicle(1).getAsJsonObject("guardian").addProperty("endTime", 0);
        work.runNow("pelteVo");
        assertNull(work.getWork("pelteVo"));
        assertEquals(2, titles().size());
        assertTrue(titles().contains(string(R.string.guardian_mode_ended_title)));

        // Without the server the run fails.
        app.server.stop();
        assertTrue(enqueueAndRun("pelteVo", PelteVoWorker.class) instanceof ListenableWorker.Result.Failure);
    }

    private void leaveVehicle() throws Exception {
        a6.b_2.deliver(context, new e6.e_2(List.of(new e6.c_2(0, 1, 1L))));
    }

    @Test
    public void leavingAnUnlockedCarRemindsToLockIt() throws Exception {
        session.prefs.edit().putBoolean("want_lock_reminder", true).commit();
        // The app starts with the reminder wanted and the permission granted: it registers.
        shadowOf(context).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION);
        // onCreate runs again so that the app registers with the permission and the preference
        // already in place.
        context.onCreate();
        leaveVehicle();
        // With the first vehicle the check fetches the status but posts nothing. Only the second
        // vehicle, left unlocked, gives the reminder.
        AppTestRule.waitFor(() -> requested("GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/status"));
        session.setSelectedVin(VIN2);
        leaveVehicle();
        AppTestRule.waitFor(() -> !titles().isEmpty());
        assertEquals(List.of(string(R.string.dashboard_vehicle_unlocked_title)), titles());
    }
}
