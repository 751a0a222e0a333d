/*
 * Robolectric tests check the vehicle detail screen: rows shown in the chosen units, copying the
 * VIN, pull-to-refresh without duplicated rows, and the screens the menu starts. They also run the
 * transport mode flow through PIN entry and a date picker to the server. open signs in, starts the
 * screen and waits for its last section before a test reads it. Request counts come from count
 * over the server log's string form, taken before and after an action.
 */
package no.zenroro.wattcat.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.contactinfo.ContactInfoActivity;
import no.zenroro.wattcat.dalnevo.DalneVoActivity;
import no.zenroro.wattcat.raw.RawActivity;
import no.zenroro.wattcat.subscriptions.SubscriptionsActivity;
import no.zenroro.wattcat.vehicledetail.VehicleDetailActivity;

import static no.zenroro.wattcat.Ui.dialog;
import static no.zenroro.wattcat.Ui.enterPin;
import static no.zenroro.wattcat.Ui.pick;
import static no.zenroro.wattcat.Ui.pull;
import static no.zenroro.wattcat.Ui.text;
import static no.zenroro.wattcat.Ui.waitForPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private VehicleDetailActivity open() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        VehicleDetailActivity activity = Robolectric.buildActivity(VehicleDetailActivity.class).setup().get();
        // The Telematics configuration heading marks that the rows have been built.
        AppTestRule.waitFor(() -> text(activity).contains("Telematics configuration"));
        return activity;
    }

    /**
     * split with limit -1 keeps trailing empty pieces, so the count is right even when the part
     * ends the text: "a/status/status" splits into "a", "" and "", giving 3 - 1 = 2. The part is
     * used as a regex.
     */
    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void rowsShowTheVehicleInTheChosenUnits() throws Exception {
        // The units are set before open, so the first render already uses them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("unit_distance", "miles").putString("unit_weight", "lbs").commit();
        VehicleDetailActivity activity = open();
        String text = text(activity);
        assertTrue(text, text.contains("Blue Cat SADHA2B10K1F00001 2021 Jaguar I-PACE (X590)"));
        assertTrue(text, text.contains("Gross weight 5886 Lbs Country NOR Registration number EL 12345"));
        assertTrue(text, text.contains("Odometer 14575 Mi 12 V battery voltage 12.6V"));
        // The native library converts: 3300 km and 12500 km in miles.
        assertTrue(text, text.contains("Eco mode range 2051 Mi"));
        assertTrue(text, text.contains("Distance to service 7767 Mi"));
        assertTrue(text, text.contains("Telematics battery 98 %"));

        // The copy button puts the VIN on the clipboard as the first item's text.
        activity.findViewById(R.id.vehicle_detail_vin_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppTestRule.VIN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pullToRefreshKeepsOneSetOfRows() throws Exception {
        VehicleDetailActivity activity = open();
        // A baseline of status requests, so the refresh shows as a higher count.
        int statusCalls = count(app.server.requests.toString(), "/status");
        SwipeRefreshLayout layout = activity.findViewById(R.id.vehicle_detail_swiperefresh_layout);
        pull(layout);
        AppTestRule.waitFor(() -> count(app.server.requests.toString(), "/status") > statusCalls);
        // Rows are counted only after refreshing stops, so a reload that appended rows instead of
        // replacing them would show two Odometer rows.
        AppTestRule.waitFor(() -> !layout.isRefreshing());
        String text = text(activity);
        assertEquals(text, 1, count(text, "Odometer"));
        assertEquals(text, 1, count(text, "Colour"));
    }

    @Test
    public void menuOpensTheOtherScreens() throws Exception {
        VehicleDetailActivity activity = open();
        // These are parallel arrays, pairing each menu item with the screen it must start.
        // getNextStartedActivity takes each intent in turn, so the loop checks them one by one.
        int[] items = {R.id.menu_details_subscriptions, R.id.menu_details_dalnevo, R.id.menu_details_contact, R.id.menu_details_raw};
        Class<?>[] screens = {SubscriptionsActivity.class, DalneVoActivity.class, ContactInfoActivity.class, RawActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Taps the transport chip, enters the PIN and picks the end date the mode is asked for. */
    private View enableTransportMode(VehicleDetailActivity activity, Date end) {
        View chip = activity.findViewById(R.id.vehicle_detail_modes_transport);
        // The chip opens a PIN dialog whose title names enabling transport mode. After the PIN, a
        // date picker asks for the end date, and picking it sends the POST to the vehicle's prov
        // path.
        chip.performClick();
        assertTrue(text(dialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.vehicle_detail_transport_mode_enable_dialog_title)));
        enterPin("1234");
        waitForPicker();
        pick(end);
        AppTestRule.waitFor(() -> app.server.requests.contains("POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/prov"));
        return chip;
    }

    @Test
    public void transportModeIsEnabledThroughToTheMonitoredResult() throws Exception {
        VehicleDetailActivity activity = open();
        // An end date one day ahead is accepted.
        View chip = enableTransportMode(activity, new Date(System.currentTimeMillis() + 24 * 3600_000L));
        String done = activity.getString(R.string.base_transport_mode_enabled);
        AppTestRule.waitFor(() -> text(activity).contains(done) && ((Checkable) chip).isChecked());
        // After enabling, the server's core status holds TRANSPORT_MODE_STOP.
        assertTrue(app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .getAsJsonObject("coreStatus").has("TRANSPORT_MODE_STOP"));
        // The status reload after the mode change must not duplicate the rows.
        assertEquals(1, count(text(activity), "Odometer"));
    }

    @Test
    public void refusedModeShowsTheErrorAndOneSetOfRows() throws Exception {
        VehicleDetailActivity activity = open();
        int statusCalls = count(app.server.requests.toString(), "/status");
        // An end date an hour in the past is refused by the flow.
        View chip = enableTransportMode(activity, new Date(System.currentTimeMillis() - 3600_000L));
        String error = activity.getString(R.string.vehicle_detail_transport_mode_toggle_error);
        // The error reloads the status: the chip shows the mode is still off, the rows once.
        AppTestRule.waitFor(() -> text(activity).contains(error) && count(app.server.requests.toString(), "/status") > statusCalls
                && !((Checkable) chip).isChecked());
        // The Odometer count is waited for, because the rows are rebuilt during the reload.
        AppTestRule.waitFor(() -> count(text(activity), "Odometer") == 1);
        assertEquals(1, count(text(activity), "Colour"));
    }
}
