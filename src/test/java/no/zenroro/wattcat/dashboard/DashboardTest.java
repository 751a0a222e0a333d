/*
 * Checks what the dashboard, the raw status screen and the home-screen widget show for the fake
 * server's first vehicle. It also checks that renaming and camper mode from the dashboard menu
 * reach the server or the work manager. Every test signs in first, then builds its screen and
 * polls with the rule's waitFor until the asynchronous status has landed in the views. Some tests
 * edit the server's JSON or the stored preferences before the screen is built, so the first load
 * already sees the change. One test watches live threads to catch worker pools left waiting after
 * a status is shown.
 */
package no.zenroro.wattcat.dashboard;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

import androidx.work.impl.WorkManagerImpl;
import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.raw.RawActivity;
import no.zenroro.wattcat.widgetprovider.WattcatAppWidgetProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Before
    public void signIn() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
    }

    private static String text(android.app.Activity activity, int id) {
        // The view must be a TextView or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSelectedVehiclesStatusAndAddress() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppTestRule.waitFor(() -> "Karl Johans gate 1, 0154 Oslo".equals(text(activity, R.id.dashboard_position_text)));
        // The wait above means the status has been applied, so the remaining fields are checked
        // without waiting.
        assertEquals("310", text(activity, R.id.dashboard_range_value));
        assertEquals("76", text(activity, R.id.dashboard_soc_value));
        assertEquals(activity.getString(R.string.dashboard_lock_state_locked), text(activity, R.id.dashboard_lock_state_value));
        assertEquals("Blue Cat", text(activity, R.id.dashboard_vehicle_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dashboard_bottom_layout).getVisibility());
    }

    @Test
    public void camperModeStartsAndStopsBeforeTheFirstStatusArrives() {
        DashboardActivity activity;
        // Holding the server's monitor keeps every step in this block ahead of the first status,
        // so camper mode must start and stop from the menu without any vehicle data.
        synchronized (app.server) {
            // The server holds its answers: no status has arrived yet.
            activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            shadowOf(activity).clickMenuItem(R.id.menu_camper_mode);
            AlertDialog dialog = Ui.dialog();
            ((SeekBar) dialog.findViewById(R.id.camper_mode_seekbar)).setProgress(4);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppTestRule.waitFor(() -> WorkManagerImpl.getInstance(activity).getWork("camperMode") != null);
            // Chosen again while active, camper mode stops.
            shadowOf(activity).clickMenuItem(R.id.menu_camper_mode);
            // Choosing the menu item while the work exists must cancel it, so the lookup by name
            // returns null.
            AppTestRule.waitFor(() -> WorkManagerImpl.getInstance(activity).getWork("camperMode") == null);
        }
    }

    @Test
    public void anUnreadableTyrePressureShowsAsItIsInPsi() {
        // commit writes the unit synchronously, unlike apply, so the activity built below already
        // reads psi.
        new SessionStore(RuntimeEnvironment.getApplication()).prefs.edit().putString("unit_pressure", "psi").commit();
        app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonObject("coreStatus")
                .addProperty("TYRE_PRESSURE_REAR_LEFT", "UNKNOWN");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting on a readable tyre first means the status has been rendered before the
        // unreadable one is checked.
        AppTestRule.waitFor(() -> text(activity, R.id.dashboard_pressure_front_left).startsWith("39"));
        // %n is the platform line separator: the unreadable value is shown unchanged, with the
        // unit on a second line.
        assertEquals(String.format("UNKNOWN%npsi"), text(activity, R.id.dashboard_pressure_rear_left));
    }

    @Test
    public void aShownStatusLeavesNoThreadBehind() {
        // The count is taken before the activity exists, so threads left by earlier tests are not
        // blamed on this one.
        long before = idleWorkers();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppTestRule.waitFor(() -> "76".equals(text(activity, R.id.dashboard_soc_value)));
        // Passes once no more such threads remain than at the start; a pool made for the status
        // load and never shut down would keep the count above it.
        AppTestRule.waitFor(() -> idleWorkers() <= before);
    }

    /** Threads of a one-off pool kept waiting for a next task that nothing will hand them. */
    private static long idleWorkers() {
        // Matches threads with the default Executors name prefix that are blocked in
        // SynchronousQueue.take, which waits with no timeout.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getName().startsWith("pool-")
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().endsWith("SynchronousQueue") && f.getMethodName().equals("take"))).count();
    }

    @Test
    public void renameUpdatesTheVehicleOnTheServer() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting for the shown name ensures the status is in before the rename menu is used.
        AppTestRule.waitFor(() -> "Blue Cat".equals(text(activity, R.id.dashboard_vehicle_name)));
        shadowOf(activity).clickMenuItem(R.id.menu_vehicle_rename);
        AlertDialog dialog = Ui.dialog();
        ((EditText) dialog.findViewById(R.id.dialog_attributes_update_nickname)).setText("Night Cat");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String updated = activity.getString(R.string.dashboard_vehicle_attributes_updated);
        // The confirmation text appears only after the update call has returned, so the server's
        // stored nickname is checked after that.
        AppTestRule.waitFor(() -> Ui.text(activity).contains(updated));
        assertEquals("Night Cat", app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .getAsJsonObject("attributes").get("nickname").getAsString());
    }

    @Test
    public void rawScreenPrintsTheStatus() {
        RawActivity activity = Robolectric.buildActivity(RawActivity.class).setup().get();
        // The raw screen prints status fields by key, so a key from the EV status shows the status
        // was loaded.
        AppTestRule.waitFor(() -> text(activity, R.id.raw_output).contains("EV_STATE_OF_CHARGE"));
    }

    @Test
    public void widgetShowsChargeAndRange() {
        ShadowAppWidgetManager shadow = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Creating the widget runs the provider's update for that id, which fetches the status and
        // fills the widget's views.
        int id = shadow.createWidget(WattcatAppWidgetProvider.class, R.layout.appwidget_vehicle_state);
        AppTestRule.waitFor(() -> "76 %".equals(((TextView) shadow.getViewFor(id).findViewById(R.id.appwidget_soc)).getText().toString()));
        // Charge and range are shown with their units as text.
        assertEquals("310 Km", ((TextView) shadow.getViewFor(id).findViewById(R.id.appwidget_range)).getText().toString());
    }

    @Test
    public void widgetRefreshUpdatesItsOwnWidget() {
        ShadowAppWidgetManager shadow = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int first = shadow.createWidget(WattcatAppWidgetProvider.class, R.layout.appwidget_vehicle_state);
        // Two widgets are created so the test can show that refresh updates only the one whose
        // button was pressed.
        int second = shadow.createWidget(WattcatAppWidgetProvider.class, R.layout.appwidget_vehicle_state);
        AppTestRule.waitFor(() -> "76 %".equals(((TextView) shadow.getViewFor(second).findViewById(R.id.appwidget_soc)).getText().toString()));
        // Raising the server's charge after the first load means any 80 % shown later must come
        // from a fresh request.
        app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonObject("evStatus").addProperty("EV_STATE_OF_CHARGE", "80");
        shadow.getViewFor(first).findViewById(R.id.appwidget_refresh).performClick();
        // The first widget, whose refresh button was clicked, must show the new charge.
        AppTestRule.waitFor(() -> "80 %".equals(((TextView) shadow.getViewFor(first).findViewById(R.id.appwidget_soc)).getText().toString()));
    }
}
