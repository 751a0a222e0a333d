/*
 * Robolectric tests of the guardian-mode screen against the rule's test server. They drive the
 * toggle, PIN entry, date picker, alert dialog and options menu through the Ui helpers. Each test
 * signs in and selects a vehicle before building the activity, then reads outcomes back from the
 * server's logged requests and that vehicle's guardian data. The screen works asynchronously, so
 * every outcome is awaited with waitFor.
 */
package no.zenroro.wattcat.misc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.peltevo.PelteVoActivity;

import static no.zenroro.wattcat.Ui.dialog;
import static no.zenroro.wattcat.Ui.enterPin;
import static no.zenroro.wattcat.Ui.pick;
import static no.zenroro.wattcat.Ui.waitForPicker;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuardianModeTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Sign-in and the vehicle choice are stored before setup, so the screen is built with that
     * vehicle selected.
     */
    private ActivityController<PelteVoActivity> open(String vin) throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        new SessionStore(RuntimeEnvironment.getApplication()).setSelectedVin(vin);
        return Robolectric.buildActivity(PelteVoActivity.class).setup();
    }

    private JsonObject guardian(int vehicle) {
        // Returns the live guardian object of the vehicle at that index; its endTime changes as
        // the screen enables or disables the mode.
        return app.server.data.getAsJsonArray("vehicles").get(vehicle).getAsJsonObject().getAsJsonObject("guardian");
    }

    @Test
    public void enableUntilAPickedTimeSchedulesTheWatch() throws Exception {
        PelteVoActivity activity = open(AppTestRule.VIN).get();
        View toggle = activity.findViewById(R.id.guardian_mode_toggle_switch);
        // The toggle becomes enabled once the state has loaded, and the label then reads disabled.
        AppTestRule.waitFor(toggle::isEnabled);
        assertEquals(activity.getString(R.string.timed_charging_disabled), text(activity.findViewById(R.id.guardian_mode_toggle_label)));

        toggle.performClick();
        // Turning the mode on asks for the PIN first and then for the end time.
        enterPin("1234");
        waitForPicker();
        // An end time 5 h ahead is accepted: the alarm POST goes out and the server stores an
        // endTime in the future.
        pick(new Date(System.currentTimeMillis() + 5 * 3600_000L));
        AppTestRule.waitFor(() -> app.server.requests.contains("POST /if9/jlr/vehicles/" + AppTestRule.VIN + "/gm/alarms"));
        AppTestRule.waitFor(() -> guardian(0).get("endTime").getAsLong() > System.currentTimeMillis());
        assertEquals(activity.getString(R.string.timed_charging_enabled), text(activity.findViewById(R.id.guardian_mode_toggle_label)));
        // Enabling also schedules the pelteVo work that reports alerts.
        assertTrue(WorkManagerImpl.getInstance(activity).getUniqueWorkNames().contains("pelteVo"));

        // Turning the mode off asks only for the PIN. It deletes the INSTANT alarm, resets endTime
        // to 0 and removes the work.
        toggle.performClick();
        enterPin("1234");
        AppTestRule.waitFor(() -> app.server.requests.contains("DELETE /if9/jlr/vehicles/" + AppTestRule.VIN + "/gm/alarms/INSTANT"));
        AppTestRule.waitFor(() -> guardian(0).get("endTime").getAsLong() == 0);
        assertFalse(WorkManagerImpl.getInstance(activity).getUniqueWorkNames().contains("pelteVo"));
    }

    @Test
    public void anEndTimeInThePastIsRefused() throws Exception {
        PelteVoActivity activity = open(AppTestRule.VIN).get();
        SwitchCompat toggle = activity.findViewById(R.id.guardian_mode_toggle_switch);
        AppTestRule.waitFor(toggle::isEnabled);
        toggle.performClick();
        enterPin("1234");
        waitForPicker();
        // An end time one hour in the past is refused: the error shows, the switch falls back to
        // off and the stored endTime stays 0.
        pick(new Date(System.currentTimeMillis() - 3600_000L));
        AppTestRule.waitFor(() -> text(activity).contains(activity.getString(R.string.guardian_mode_enabled_error)));
        AppTestRule.waitFor(() -> !toggle.isChecked());
        assertEquals(0, guardian(0).get("endTime").getAsLong());
    }

    @Test
    public void anAlertIsShownAndCleared() throws Exception {
        // The second vehicle has an alert in the server data, so the clear button and the alert
        // dialog both appear.
        ActivityController<PelteVoActivity> controller = open("SADHA2B10L1F00002");
        PelteVoActivity activity = controller.get();
        View clear = activity.findViewById(R.id.guardian_mode_clear_alert_button);
        AppTestRule.waitFor(() -> clear.getVisibility() == View.VISIBLE);
        String alertTitle = activity.getString(R.string.guardian_mode_alert_dialog_title);
        AppTestRule.waitFor(() -> dialog() != null && text(dialog().getWindow().getDecorView()).contains(alertTitle));
        dialog().dismiss();

        clear.performClick();
        enterPin("1234");
        AppTestRule.waitFor(() -> clear.getVisibility() != View.VISIBLE);
        // Clearing deletes the alert from the server data and then hides the button.
        assertFalse(guardian(1).has("alert"));
        assertTrue(app.server.requests.contains("DELETE /if9/jlr/vehicles/SADHA2B10L1F00002/gm/alerts"));

        // With a SIM the service number for its country is offered when the screen shows again
        // (its menu exists by then) and dialled after a confirmation.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("24201");
        controller.pause().resume();
        AppTestRule.waitFor(() -> shadowOf(activity).getOptionsMenu() != null
                && shadowOf(activity).getOptionsMenu().findItem(R.id.menu_guardian_mode_call).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_guardian_mode_call);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dial step queued by the dialog button run, so its intent
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the tel data of the intent without its scheme.
        assertEquals("+47 21 00 00 10", dial.getData().getSchemeSpecificPart());
    }
}
