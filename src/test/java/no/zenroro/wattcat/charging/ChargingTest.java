/*
 * Robolectric tests of the charging screen against WattCatServer. The tests edit the server's
 * vehicle JSON before opening a screen and read it after commands to see what the app sent. open()
 * signs in and returns only once the bottom status line has filled. Commands finish only after the
 * status service's polls, so await retries waitFor up to three times, and tests that send commands
 * end with awaitServicesEnded so that no poll runs into the next test. WorkManager jobs are run by
 * name with runNow instead of waiting for their schedule.
 */
package no.zenroro.wattcat.charging;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import androidx.work.impl.WorkManagerImpl;
import app.charging.TimedChargingFragment;
import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.timedcharging.TimedChargingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private ChargingActivity open() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        ChargingActivity activity = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        // Returns only once the bottom status line starts with "Charging:", so every assertion
        // after open() sees loaded status.
        AppTestRule.waitFor(() -> text(activity, R.id.charging_bottom_status).startsWith("Charging:"));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if id does not name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Command results come after the status service's polls, seconds apart. */
    private static void await(BooleanSupplier condition) {
        // i counts the tries: after the third waitFor has timed out, about 90 s in all, the
        // AssertionError is rethrown; the two earlier ones are swallowed.
        for (int i = 0; ; i++) {
            try {
                AppTestRule.waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Lets the status polls of every command end, so that none runs on into the next test. */
    private void awaitServicesEnded() {
        await(() -> {
            // Reads the services JSON while holding the server object's monitor, so the read does
            // not interleave with code that synchronizes on that object.
            synchronized (app.server) {
                // Matches the serialized text, so while any service still has "active":true,
                // written without spaces, the wait goes on.
                return !vehicle().get("services").toString().contains("\"active\":true");
            }
        });
    }

    private JsonObject vehicle() {
        // Always the first vehicle in the server's data; tests edit this object in place.
        return app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject();
    }

    private JsonObject ev() {
        return vehicle().getAsJsonObject("evStatus");
    }

    @Test
    public void showsTheStatusOfAChargingCar() throws Exception {
        ChargingActivity activity = open();
        assertEquals("Charging", text(activity, R.id.charging_battery_state));
        assertEquals("310 km", text(activity, R.id.charging_estimated_range));
        assertEquals("+ 45/h", text(activity, R.id.charging_estimated_range_per_hour));
        assertEquals("68.4 kWh", text(activity, R.id.charging_battery_capacity));
        assertEquals("Pause charging", text(activity, R.id.charging_control_toggle_chip));
        // Finish time and time left: 95 minutes to full at 15 %/h (12.3 kW).
        assertTrue(text(activity, R.id.charging_bottom_status).matches("Charging: \\d\\d:\\d\\d \\(1 h 35 min\\) to full \\(12.3 kW\\)"));
        activity.findViewById(R.id.charging_max_soc_info).performClick();
        // waitFor runs the looper until the dialog opened by the info button is showing.
        AppTestRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Charging is stopped when the battery reaches this level."));
    }

    @Test
    public void fullBatteryWithLowEnergyPromptsOnce() throws Exception {
        // The edits go in before signIn and the screen opening, so the first status load already
        // sees a full battery.
        ev().addProperty("EV_STATE_OF_CHARGE", "100");
        ev().addProperty("EV_CHARGING_STATUS", "FULLYCHARGED");
        // The field is in hundredths: 7000 shows below as 70.0 kWh.
        ev().addProperty("EV_RANGE_VSC_REVISED_HV_BATT_ENERGYx100", "7000");
        app.signIn(RuntimeEnvironment.getApplication());
        ChargingActivity activity = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        AppTestRule.waitFor(() -> Ui.text(activity).contains("Low battery energy"));
        assertEquals("70.0 kWh", text(activity, R.id.charging_battery_capacity));
        assertEquals("Fully charged", text(activity, R.id.charging_control_toggle_chip));
        assertFalse(activity.findViewById(R.id.charging_control_toggle_chip).isEnabled());
        // The stored flag is the record that the low-energy prompt has been shown.
        assertTrue(new SessionStore(activity).prefs.getBoolean("low_battery_energy_warning_shown", false));
    }

    @Test
    public void pausesAndResumesCharging() throws Exception {
        ChargingActivity activity = open();
        // The first tap pauses charging, and the server records the state as PAUSED.
        activity.findViewById(R.id.charging_control_toggle_chip).performClick();
        await(() -> Ui.text(activity).contains("Charging paused"));
        assertEquals("PAUSED", ev().get("EV_CHARGING_STATUS").getAsString());
        await(() -> text(activity, R.id.charging_control_toggle_chip).equals("Resume charging"));
        // The finish time of the charging before goes with it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.charging_bottom_layout).getVisibility());
        activity.findViewById(R.id.charging_control_toggle_chip).performClick();
        await(() -> Ui.text(activity).contains("Charging started"));
        await(() -> text(activity, R.id.charging_control_toggle_chip).equals("Pause charging"));
        assertEquals("CHARGING", ev().get("EV_CHARGING_STATUS").getAsString());
        // Pausing and resuming left status polls running; waiting for them here means after() does
        // not find them.
        awaitServicesEnded();
    }

    @Test
    public void chosenMaxChargeSchedulesTheStop() throws Exception {
        // Set before open(), so both the screen and the worker start from 40 % charged, charging
        // at 12.4 %/h.
        ev().addProperty("EV_STATE_OF_CHARGE", "40");
        ev().addProperty("EV_CHARGING_RATE_SOC_PER_HOUR", "12.4");
        ChargingActivity activity = open();
        SeekBar seekBar = activity.findViewById(R.id.charging_max_soc_seek_bar);
        seekBar.setProgress(80);
        // setProgress does not fire onStopTrackingTouch, so the test calls the listener itself;
        // the next line shows that this call stores 80.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(80, new SessionStore(activity).getMaxSoc());
        WorkManagerImpl work = WorkManagerImpl.getInstance(activity);
        // runNow runs the named work at once. Here 40 % at 12.4 %/h is 3.226 h, or 193.5 min,
        // which is set as 194 whole minutes, 11 640 000 ms.
        work.runNow("maxSocCheck");
        // 40 % to go at 12.4 %/h is 193.5 minutes.
        assertEquals(194 * 60_000L, work.getWork("chargingStop").getInitialDelayMillis());
        // A car that stops charging by itself cancels the stop.
        ev().addProperty("EV_CHARGING_STATUS", "PAUSED");
        // Run again after the car reports PAUSED: chargingStop is removed entirely, not just
        // delayed.
        work.runNow("maxSocCheck");
        assertNull(work.getWork("chargingStop"));
        ev().addProperty("EV_CHARGING_STATUS", "CHARGING");
        // Charging again, so maxSocCheck schedules the stop anew, and runNow then fires it without
        // waiting out its delay.
        work.runNow("maxSocCheck");
        work.runNow("chargingStop");
        com.google.gson.JsonArray services = vehicle().getAsJsonArray("services");
        // The last entry in services is the command sent most recently, here the stop.
        JsonObject stop = services.get(services.size() - 1).getAsJsonObject();
        assertEquals("[{\"key\":\"CHARGE_NOW_SETTING\",\"value\":\"FORCE_OFF\"}]", stop.get("serviceParameters").toString());
        // Nobody polls the stop: the car stops charging all the same.
        assertEquals("PAUSED", ev().get("EV_CHARGING_STATUS").getAsString());
        // The first notification is taken as the stop's, so any notification posted earlier in the
        // test would make this check fail.
        android.app.Notification notification = shadowOf(activity.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Stopping charging", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void submitsAPreferredChargingPeriod() throws Exception {
        ChargingActivity charging = open();
        // Clicking the menu item only records the started intent; the test builds the next
        // activity from that intent itself.
        shadowOf(charging).clickMenuItem(R.id.menu_charging_timed_charging);
        Intent next = shadowOf(charging).getNextStartedActivity();
        TimedChargingActivity activity = Robolectric.buildActivity(TimedChargingActivity.class, next).setup().get();
        SwitchMaterial toggle = activity.findViewById(R.id.timed_charging_toggle_switch);
        TimedChargingFragment fragment = (TimedChargingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Both conditions must hold before the switch is toggled below: the switch loaded as
        // checked and the fragment holding an auth token.
        AppTestRule.waitFor(() -> toggle.isChecked() && fragment.authToken != null);
        assertEquals("23:00", text(activity, R.id.timed_charging_start_value));
        assertEquals("06:30", text(activity, R.id.timed_charging_end_value));
        activity.findViewById(R.id.timed_charging_endtime_button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 07:15 and confirms with the positive button, as a user would.
        picker.updateTime(7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new time unchecks the switch without a request; turning it on sends the period.
        assertFalse(toggle.isChecked());
        // setChecked fires the switch's change listener just as a tap would.
        toggle.setChecked(true);
        await(() -> Ui.text(activity).contains("Timed charging set"));
        // Compared as compact JSON text, so the key order and spacing in the server's
        // tariffSettings must match exactly.
        assertTrue(vehicle().get("tariffSettings").toString().contains(
                "\"zoneName\":\"TARIFF_ZONE_B\",\"endTime\":{\"hour\":7,\"minute\":15}"));
        assertEquals("07:15", text(activity, R.id.timed_charging_end_value));
        awaitServicesEnded();
    }
}
