/*
 * Robolectric tests of charging-log sessions: creating one through the sessions screen's dialog,
 * logging readings with the chargingLogging worker, closing the session when charging ends,
 * deleting it, and showing its entries as a list and a chart. Each screen is built from the intent
 * the previous one started, the worker is run by name with runNow, and database reads go through
 * offMain, which waits for a separate thread's result. sessionWithTwoEntries sets up the common
 * starting state for the later tests.
 */
package no.zenroro.wattcat.charginglogs;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.chart.view.LineChartView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;

import androidx.work.impl.WorkManagerImpl;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.charginglogevents.ChargingLogEventsActivity;
import no.zenroro.wattcat.charginglogsession.ChargingLogSessionActivity;
import no.zenroro.wattcat.data.room.AppDatabase;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingLogsTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The single application of the test, shared by the rule's signIn and by the database and
     * WorkManager calls below.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** Signs in and opens the sessions screen. */
    private ChargingLogSessionActivity openSessions() throws Exception {
        app.signIn(context);
        return Robolectric.buildActivity(ChargingLogSessionActivity.class).setup().get();
    }

    private static void submitNewSession(ChargingLogSessionActivity activity, String description) {
        // Remembers the current latest dialog, so the wait below can tell the new dialog apart
        // from one left over from an earlier submit.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.session_fab).performClick();
        // Waits for a dialog that differs from the remembered one and is showing.
        AppTestRule.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.dialog_new_charging_log_session_description)).setText(description);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View row(android.app.Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and then
        // itemView throws; the tests only ask for position 0.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The database refuses the main thread, as Room does; reads in tests go through a worker thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> read) throws Exception {
        // task.get() blocks until the thread finishes and rethrows any failure of read wrapped in
        // an ExecutionException.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(read);
        new Thread(task).start();
        return task.get();
    }

    private AppDatabase db() {
        return AppDatabase.getDatabase(context);
    }

    private List<ChargingLogEntry> entries(int sessionId) throws Exception {
        return offMain(() -> db().getChargingLogEntryDao().findByChargingLogSessionId(sessionId));
    }

    private ChargingLogSession newest() throws Exception {
        return offMain(() -> db().getChargingLogSessionDao().getNewestSessionSynchronously());
    }

    private JsonObject ev() {
        // The evStatus of the first vehicle in the server's data, edited in place by the tests.
        return app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonObject("evStatus");
    }

    /** A session created through the dialog and two readings logged into it, at 76 % and 78 %. */
    private ChargingLogSessionActivity sessionWithTwoEntries() throws Exception {
        ChargingLogSessionActivity activity = openSessions();
        submitNewSession(activity, "Home charger");
        AppTestRule.waitFor(() -> text(activity).contains("Home charger"));
        WorkManagerImpl work = WorkManagerImpl.getInstance(context);
        // The worker runs twice by name, and only the state of charge changes between the two
        // readings.
        work.runNow("chargingLogging");
        ev().addProperty("EV_STATE_OF_CHARGE", "78");
        work.runNow("chargingLogging");
        return activity;
    }

    @Test
    public void newSessionNeedsADescriptionAndStartsLogging() throws Exception {
        // Through the charging screen's logs chip.
        app.signIn(context);
        ChargingActivity charging = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        charging.findViewById(R.id.charging_control_logs_chip).performClick();
        Intent next = shadowOf(charging).getNextStartedActivity();
        ChargingLogSessionActivity activity = Robolectric.buildActivity(ChargingLogSessionActivity.class, next).setup().get();
        // An empty description: the error text appears and no logging work exists yet.
        submitNewSession(activity, "");
        AppTestRule.waitFor(() -> text(activity).contains("Please enter a description."));
        WorkManagerImpl work = WorkManagerImpl.getInstance(context);
        assertNull(work.getWork("chargingLogging"));
        submitNewSession(activity, "Home charger");
        AppTestRule.waitFor(() -> text(activity).contains("Home charger"));
        // The record icon on the first row marks the new session as the one being logged.
        assertEquals(View.VISIBLE, row(activity, R.id.session_list, 0).findViewById(R.id.item_charging_log_session_record_icon).getVisibility());
        // The periodic work repeats every 15 minutes, that is 900 000 ms.
        assertEquals(15 * 60_000L, work.getWork("chargingLogging").getIntervalMillis());
        assertTrue(newest().isActive());
    }

    @Test
    public void workerLogsWhileChargingAndClosesTheSessionAtTheEnd() throws Exception {
        sessionWithTwoEntries();
        ChargingLogSession session = newest();
        List<ChargingLogEntry> logged = entries(session.getId());
        assertEquals(2, logged.size());
        // The second entry has the edited 78 %; power and energy keep the seeded 12.3 kW and 68.4
        // kWh, compared as floats within 0.01.
        assertEquals(78, logged.get(1).getSoc());
        assertEquals(12.3f, logged.get(1).getChargingPower(), 0.01f);
        assertEquals(68.4f, logged.get(1).getBatteryEnergy(), 0.01f);
        ev().addProperty("EV_CHARGING_STATUS", "FULLYCHARGED");
        WorkManagerImpl work = WorkManagerImpl.getInstance(context);
        // With the car FULLYCHARGED this run adds no entry, marks the session inactive and removes
        // the periodic work, as the assertions below show.
        work.runNow("chargingLogging");
        assertNull(work.getWork("chargingLogging"));
        assertFalse(newest().isActive());
        assertEquals(2, entries(session.getId()).size());
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Charging complete", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void deletingTheCurrentSessionDeletesItsEntriesAndStopsLogging() throws Exception {
        ChargingLogSessionActivity activity = sessionWithTwoEntries();
        int id = newest().getId();
        // The long press's context menu, as the host builds it for the row.
        RoboMenu items = new RoboMenu(activity);
        // The handler invokes each called interface method on the RoboMenu, so the Menu methods
        // that RoboMenu implements work through the proxy.
        ContextMenu menu = (ContextMenu) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ContextMenu.class},
                (proxy, method, args) -> method.invoke(items, args));
        View row = row(activity, R.id.session_list, 0);
        RecyclerView list = activity.findViewById(R.id.session_list);
        ((View.OnCreateContextMenuListener) list.getChildViewHolder(row)).onCreateContextMenu(menu, row, null);
        ((RoboMenuItem) items.findItem(R.id.menu_sessions_delete)).click();
        AppTestRule.waitFor(() -> !text(activity).contains("Home charger"));
        // A tap on the row as it goes opens nothing.
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the only session gone, newest() is null, the session's entries are removed and the
        // logging work no longer exists.
        assertNull(newest());
        assertTrue(entries(id).isEmpty());
        assertNull(WorkManagerImpl.getInstance(context).getWork("chargingLogging"));
    }

    @Test
    public void entriesScreenListsAndChartsASession() throws Exception {
        ChargingLogSessionActivity sessions = sessionWithTwoEntries();
        // Tapping the row starts the entries screen, which is then built from that intent.
        row(sessions, R.id.session_list, 0).performClick();
        Intent next = shadowOf(sessions).getNextStartedActivity();
        ChargingLogEventsActivity activity = Robolectric.buildActivity(ChargingLogEventsActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.charging_log_events_list);
        // Waits until the adapter holds both entries before the order of the text is read.
        AppTestRule.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Newest first until the sort is toggled.
        assertTrue(text(activity).indexOf("78%") < text(activity).indexOf("76%"));
        // The double space before kW is part of the text as it is shown.
        assertTrue(text(activity).contains("45 km per hour @ 12.3  kW"));
        assertTrue(text(activity).contains("68.40 kWh"));
        LineChartView chart = activity.findViewById(R.id.charginglogevents_linechart);
        assertEquals(2, chart.t.get(0).b());
        assertEquals("76 %", chart.t.get(0).a.get(0).label);
        // The sort toggle reverses the order to oldest first, which is checked by where 76% and
        // 78% appear in the screen text.
        activity.findViewById(R.id.charging_log_events_sort).performClick();
        AppTestRule.waitFor(() -> text(activity).indexOf("76%") < text(activity).indexOf("78%"));
    }

    @Test
    public void entriesShowTheCarsRateInMilesWhenMilesAreChosen() throws Exception {
        // Written before any screen opens, so the entries screen formats in miles from the start.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unit_distance", "miles").commit();
        ChargingLogSessionActivity sessions = sessionWithTwoEntries();
        row(sessions, R.id.session_list, 0).performClick();
        Intent next = shadowOf(sessions).getNextStartedActivity();
        ChargingLogEventsActivity activity = Robolectric.buildActivity(ChargingLogEventsActivity.class, next).setup().get();
        AppTestRule.waitFor(() -> text(activity).contains("78%"));
        // 45 km per hour becomes 28 mi per hour: 45 / 1.609 is about 27.96, rounded to 28. The
        // screen text is the assertion message, so a failure shows what was displayed.
        assertTrue(text(activity), text(activity).contains("28 mi per hour @ 12.3  kW"));
    }
}
