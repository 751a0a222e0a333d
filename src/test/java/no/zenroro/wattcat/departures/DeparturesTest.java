/*
 * Tests the departure timers screen and the screen that adds timers, against the fake server's
 * stored departureTimers array. open builds the list screen and waits until its fragment holds the
 * expected number of timers and a CP token; openAdd does the same for the add form. Row helpers
 * read views from the RecyclerView's laid-out holders, and longPress simulates a held touch that
 * enters selection mode. The tests check the list's rendering, its empty and error states, and
 * deletes for a permitted and a foreign vehicle. They also check timers added through the form,
 * including how a picked day survives time zones on either side of UTC.
 */
package no.zenroro.wattcat.departures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dpro.widgets.WeekdaysPicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.SessionStore;
import departures.DeparturesFragment;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.departuresadd.DeparturesAddActivity;

import static no.zenroro.wattcat.Ui.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeparturesTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The request line the fake server records for a charge profile update, a call made both when
     * adding and when deleting timers.
     */
    private static final String PROFILE = "POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/chargeProfile";

    private org.robolectric.android.controller.ActivityController<DeparturesActivity> controller;
    private DeparturesActivity activity;
    private DeparturesFragment fragment;

    /** Opens the timers screen signed in and waits for the timers and the CP token. */
    private void open(Intent intent, int timers) {
        // The controller is kept so a test can pause, stop and later restart the same activity.
        controller = Robolectric.buildActivity(DeparturesActivity.class, intent).setup();
        activity = controller.get();
        fragment = (DeparturesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Timers and the CP token load separately, so both are awaited; the count must match
        // exactly.
        AppTestRule.waitFor(() -> fragment.adapter.getItemCount() == timers && fragment.authToken != null);
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.departures_list);
        // Only laid-out rows have a holder, so the position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView textView(int position, int id) {
        return row(position).findViewById(id);
    }

    private boolean shown(int position, int id) {
        return row(position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Presses a row long enough to select it, as a finger would. */
    private void longPress(int position) {
        RecyclerView list = activity.findViewById(R.id.departures_list);
        Rect rect = new Rect();
        list.itemRect(row(position), rect);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        // Advancing the main looper a full second lets the long-press timeout fire while the
        // finger is still down; the release then carries the same one-second offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    /** Opens the add screen signed in and waits for its CP token and the vehicle's timers. */
    private DeparturesAddActivity openAdd() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        DeparturesAddActivity add = Robolectric.buildActivity(DeparturesAddActivity.class).setup().get();
        app.departureadd.DepartureAddFragment form = (app.departureadd.DepartureAddFragment) add.getSupportFragmentManager().C("departureAdd");
        // Waiting for the departuretimers request as well means the form has asked for the
        // existing timers before a test submits a new one.
        AppTestRule.waitFor(() -> form.authToken != null && app.server.requests.contains(
                "GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/departuretimers"));
        return add;
    }

    /** Sets the open time picker and confirms it. */
    private static void pickTime(int hour, int minute) {
        AlertDialog picker = Ui.dialog();
        // The dialog's TimePicker is found by type within its decor view.
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog's callbacks before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickDelete() {
        activity.getWindow().getDecorView().findViewById(R.id.menu_departure_delete).performClick();
    }

    private JsonArray serverTimers() {
        // The live array the server reads and edits, so its size shows what a command did.
        return ((JsonObject) app.server.data.getAsJsonArray("vehicles").get(0)).getAsJsonArray("departureTimers");
    }

    @Test
    public void theDashboardChipListsSingleAndRepeatingTimers() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.dashboard_set_departure_time).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DeparturesActivity.class.getName(), next.getComponent().getClassName());
        open(next, 3);
        // Opening the timers first authenticates the user for the CP token, a request the server
        // records.
        assertTrue(app.server.requests.contains("POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/users/U1001/authenticate"));

        // Sorted by time of day: the weekday timer at 07:30 in green on its days, then two single ones.
        assertEquals("07:30", textView(0, R.id.departure_item_time).getText().toString());
        assertTrue(shown(0, R.id.departure_item_repeated_layout));
        // Days the weekday timer runs on use the accent colour; days it skips, such as Sunday
        // here, use primary dark.
        assertEquals(activity.getColor(R.color.accent), textView(0, R.id.departure_item_mon).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.primary_dark), textView(0, R.id.departure_item_sun).getCurrentTextColor());
        TextView past = textView(1, R.id.departure_item_time);
        assertEquals("Jan 10.2020 - 08:00", past.getText().toString());
        // A single timer whose time has passed is struck through; the future one is not struck
        // through but shows the disabled layout.
        assertTrue((past.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        TextView future = textView(2, R.id.departure_item_time);
        assertEquals("Dec 24.2030 - 16:45", future.getText().toString());
        assertEquals(0, future.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(shown(2, R.id.departure_item_disabled_layout));
        assertFalse(shown(0, R.id.departure_item_disabled_layout));
        assertFalse(activity.findViewById(R.id.departures_empty_text).isShown());

        // The add button opens the add screen.
        activity.findViewById(R.id.departures_fab).performClick();
        assertEquals(DeparturesAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noTimersShowTheEmptyStateAndAFailedReloadTheLoadError() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        // The second vehicle has no timers on the server, so the list opens empty.
        new SessionStore(RuntimeEnvironment.getApplication()).setSelectedVin("SADHA2B10L1F00002");
        open(null, 0);
        AppTestRule.waitFor(() -> activity.findViewById(R.id.departures_empty_text).isShown());

        // Pull to refresh with the server gone.
        app.server.stop();
        SwipeRefreshLayout layout = activity.findViewById(R.id.departures_swiperefresh_layout);
        Ui.pull(layout);
        AppTestRule.waitFor(() -> Ui.text(activity).contains(activity.getString(R.string.departures_load_error)));
        // The refresh indicator must stop after the failure.
        AppTestRule.waitFor(() -> !layout.isRefreshing());
    }

    @Test
    public void deletingASelectedTimerRemovesIt() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        open(null, 3);
        // Long-pressing the first row enters selection mode, which the delete action needs.
        longPress(0);
        assertTrue(fragment.actionMode != null);
        clickDelete();
        AppTestRule.waitFor(() -> Ui.text(activity).contains(activity.getString(R.string.departures_delete_started)));
        assertTrue(app.server.requests.contains(PROFILE));
        // The running service marks the timer it deletes, then the list reloads without it.
        AppTestRule.waitFor(() -> fragment.adapter.selectedIndexes.contains(1) && shown(0, R.id.departure_item_deleting_layout));
        // After the reload, two timers remain on screen and on the server, and the past single
        // timer moves up to row 0.
        AppTestRule.waitFor(() -> fragment.adapter.getItemCount() == 2);
        assertEquals(2, serverTimers().size());
        assertEquals("Jan 10.2020 - 08:00", textView(0, R.id.departure_item_time).getText().toString());
        // A second delete on the same visit uses the same CP token.
        longPress(0);
        clickDelete();
        // The second delete succeeds without reopening the screen, so the token from the first
        // load served both.
        AppTestRule.waitFor(() -> fragment.adapter.getItemCount() == 1);
    }

    @Test
    public void deletingAnotherUsersTimerIsForbidden() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        open(null, 3);
        // Switching the selected vehicle after the screen has loaded makes the delete go out for a
        // vehicle whose timer this user may not remove.
        new SessionStore(activity).setSelectedVin("SADHA2B10X1F09999");
        longPress(1);
        clickDelete();
        AppTestRule.waitFor(() -> Ui.text(activity).contains(activity.getString(R.string.departures_delete_forbidden)));
        // The refused delete leaves all three timers on the server.
        assertEquals(3, serverTimers().size());
    }

    @Test
    public void aRepeatedTimerIsAddedThroughTheScreen() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        open(null, 3);
        // Pausing and stopping the list screen puts it in the background while the add screen is
        // in front, as navigation would.
        controller.pause().stop();
        DeparturesAddActivity add = openAdd();
        TabLayout tabs = add.findViewById(R.id.departure_add_tab_layout);
        // Tab 1 holds the repeated-timer form.
        tabs.getTabAt(1).select();
        View submit = add.findViewById(R.id.departure_add_submit);

        // Without a time the form says so and sends nothing.
        submit.performClick();
        // An empty form reports the missing time locally, and the next check shows no charge
        // profile request was made.
        assertTrue(Ui.text(add).contains(add.getString(R.string.departures_add_empty_timer)));
        assertFalse(app.server.requests.contains(PROFILE));

        add.findViewById(R.id.departure_add_repeated_timer_set).performClick();
        // Idling lets the time picker dialog show before pickTime looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        pickTime(6, 15);
        WeekdaysPicker days = add.findViewById(R.id.departures_add_repeated_weekdays);
        // Weekday children 0 and 5 are Monday and Saturday, as the schedule assertions below
        // confirm.
        days.getChildAt(0).performClick();
        days.getChildAt(5).performClick();
        submit.performClick();
        // The screen closes once a status poll has reported the timer set; the list then shows it.
        AppTestRule.waitFor(add::isFinishing);
        // A request under /services/ shows the status poll ran before the screen closed.
        assertTrue(app.server.requests.toString().contains("/services/"));
        // Restarting the list screen reloads the timers, so the count reaches four.
        controller.restart().resume();
        AppTestRule.waitFor(() -> fragment.adapter.getItemCount() == 4);

        assertTrue(app.server.requests.contains(PROFILE));
        assertEquals(4, serverTimers().size());
        JsonObject timer = serverTimers().get(3).getAsJsonObject();
        // The new timer takes index 4, after the three existing ones.
        assertEquals(4, timer.get("timerIndex").getAsInt());
        assertEquals(6, timer.getAsJsonObject("departureTime").get("hour").getAsInt());
        assertEquals(15, timer.getAsJsonObject("departureTime").get("minute").getAsInt());
        JsonObject repeat = timer.getAsJsonObject("timerTarget").getAsJsonObject("repeatSchedule");
        assertTrue(repeat.get("monday").getAsBoolean() && repeat.get("saturday").getAsBoolean());
        assertFalse(repeat.get("tuesday").getAsBoolean() || repeat.get("sunday").getAsBoolean());
    }

    /** The date picker's day is a UTC midnight: west of UTC it must still give the picked day. */
    @Test
    public void aSingleTimerKeepsThePickedDayWestOfUtc() throws Exception {
        // New York in June is four hours behind UTC, so a UTC midnight on 20 June, read in local
        // time, falls at 20:00 on 19 June.
        assertSingleTimerDay("America/New_York", false);
    }

    /** Reopened east of UTC, the picker offers the day chosen before, not the day before it. */
    @Test
    public void aSingleTimerReopenedKeepsItsDayEastOfUtc() throws Exception {
        // Oslo in June is two hours ahead of UTC, so a local 20 June at 00:30 is 22:30 on 19 June
        // in UTC; the picker must not offer the 19th on reopening.
        assertSingleTimerDay("Europe/Oslo", true);
    }

    /** Picks 20 June 2030 at 00:30 in the zone (reopened to set 00:45 if asked) and checks the day sent. */
    private void assertSingleTimerDay(String zoneId, boolean reopen) throws Exception {
        // The default zone is global to the JVM, so it is saved here and restored in finally for
        // the tests that follow.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zoneId));
        try {
            DeparturesAddActivity add = openAdd();
            View set = add.findViewById(R.id.departure_add_single_timer_set);
            set.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog picker = Ui.dialog();
            // DatePicker months count from zero, so 5 is June; the server's JSON counts from one
            // and expects 6.
            find(picker.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(2030, 5, 20);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A time just after midnight means a shift by the zone's offset would move the day.
            pickTime(0, 30);
            if (reopen) {
                // Reopened to change the time, the offered day is confirmed as it is.
                set.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The date dialog is confirmed with whatever day it offers, so a wrong offered day
                // would be sent to the server.
                Ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                pickTime(0, 45);
            }
            add.findViewById(R.id.departure_add_submit).performClick();
            // The server holds a fourth timer once the add has gone through.
            AppTestRule.waitFor(() -> serverTimers().size() == 4);
            JsonObject day = serverTimers().get(3).getAsJsonObject().getAsJsonObject("timerTarget").getAsJsonObject("singleDay");
            // Gson keeps insertion order, so the expected string also fixes the field order as
            // day, month, year.
            assertEquals("{\"day\":20,\"month\":6,\"year\":2030}", day.toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
