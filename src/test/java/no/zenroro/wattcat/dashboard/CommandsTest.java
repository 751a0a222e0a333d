/*
 * Drives vehicle commands from the dashboard against the fake server held by the test rule. Each
 * test signs in, opens the dashboard and waits for the locked state before tapping anything. Lock
 * and climate commands are checked both on screen and in the server's stored vehicle JSON. The
 * tests also edit that JSON directly to set up the car's next answer. PIN entry goes through the
 * shared Ui helper, and camper mode is checked through the work it enqueues.
 */
package no.zenroro.wattcat.dashboard;

import android.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.work.impl.WorkManagerImpl;
import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private DashboardActivity activity;

    @Before
    public void start() throws Exception {
        // Sign-in must come before the activity is built so its first status request carries a
        // session; waiting for the locked text means every test starts from a shown status.
        app.signIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppTestRule.waitFor(() -> lockText().equals(activity.getString(R.string.dashboard_lock_state_locked)));
    }

    private String lockText() {
        return ((TextView) activity.findViewById(R.id.dashboard_lock_state_value)).getText().toString();
    }

    private JsonObject vehicle() {
        // Returns the live JSON the server answers from, so edits to it change the next status the
        // app reads, and assertions see what commands wrote.
        return app.server.data.getAsJsonArray("vehicles").get(0).getAsJsonObject();
    }

    private boolean onScreen(int text) {
        return Ui.text(activity).contains(activity.getString(text));
    }

    private void tapLockAndEnterPin(String pin) {
        // Tapping the lock value starts a command and opens the PIN dialog, which the helper fills
        // and confirms.
        activity.findViewById(R.id.dashboard_lock_state_value).performClick();
        Ui.enterPin(pin);
    }

    @Test
    public void unlockThroughThePinDialogFlipsTheLockState() {
        tapLockAndEnterPin("1234");
        AppTestRule.waitFor(() -> lockText().equals(activity.getString(R.string.dashboard_lock_state_unlock)));
        // The server's stored door state shows that the unlock command reached it, not only that
        // the label changed.
        assertEquals("FALSE", vehicle().getAsJsonObject("coreStatus").get("DOOR_IS_ALL_DOORS_LOCKED").getAsString());
    }

    @Test
    public void pinKeptBehindBiometricsServesTheNextCommand() {
        tapLockAndEnterPin("1234");
        // The offer to keep the PIN behind biometrics appears only after a PIN is accepted; the
        // preference must be stored before the second tap relies on it.
        AppTestRule.waitFor(() -> Ui.dialog() != null
                && Ui.text(Ui.dialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.dialog_biometric_yes)));
        Ui.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestRule.waitFor(() -> new SessionStore(activity).prefs.getBoolean("use_biometrics", false));
        AppTestRule.waitFor(() -> lockText().equals(activity.getString(R.string.dashboard_lock_state_unlock)));

        // The next command takes the PIN from the biometric prompt, with no PIN dialog.
        activity.findViewById(R.id.dashboard_lock_state_value).performClick();
        // The lock value toggles, so the second tap sends a lock and the state returns to locked.
        AppTestRule.waitFor(() -> lockText().equals(activity.getString(R.string.dashboard_lock_state_locked)));
        assertEquals("TRUE", vehicle().getAsJsonObject("coreStatus").get("DOOR_IS_ALL_DOORS_LOCKED").getAsString());
    }

    @Test
    public void wrongPinIsRefused() {
        tapLockAndEnterPin("0000");
        AppTestRule.waitFor(() -> onScreen(R.string.dashboard_invalid_pin));
        // A refused PIN must leave the server's doors locked.
        assertEquals("TRUE", vehicle().getAsJsonObject("coreStatus").get("DOOR_IS_ALL_DOORS_LOCKED").getAsString());
    }

    @Test
    public void aPinCheckThatCannotReachTheServerSaysSo() {
        // With the server stopped, the PIN check fails on the network, which must show the generic
        // error rather than the invalid-PIN message.
        app.server.stop();
        tapLockAndEnterPin("1234");
        AppTestRule.waitFor(() -> onScreen(R.string.generic_error_error));
    }

    @Test
    public void climateStartsAndAFailedStartIsReported() {
        activity.findViewById(R.id.dashboard_precondition_toggle).performClick();
        AppTestRule.waitFor(() -> "PRECLIM".equals(vehicle().getAsJsonObject("evStatus").get("EV_PRECONDITION_OPERATING_STATUS").getAsString()));

        // With a nearly empty battery the car refuses climate; the status service reports the failure.
        vehicle().getAsJsonObject("evStatus").addProperty("EV_PRECONDITION_OPERATING_STATUS", "OFF");
        vehicle().getAsJsonObject("evStatus").addProperty("EV_STATE_OF_CHARGE", "10");
        // The report of the first start reloads the status.
        AppTestRule.waitFor(() -> "10".equals(((TextView) activity.findViewById(R.id.dashboard_soc_value)).getText().toString()));
        activity.findViewById(R.id.dashboard_precondition_toggle).performClick();
        AppTestRule.waitFor(() -> onScreen(R.string.dashboard_preconditioning_start_error));
    }

    @Test
    public void camperModeSchedulesItsWork() {
        shadowOf(activity).clickMenuItem(R.id.menu_camper_mode);
        Ui.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The work is looked up by its unique name, camperMode; it exists once the dialog's
        // confirm has scheduled it.
        AppTestRule.waitFor(() -> WorkManagerImpl.getInstance(activity).getWork("camperMode") != null);
        assertNotNull(WorkManagerImpl.getInstance(activity).getWork("camperMode"));
    }
}
