/*
 * Robolectric tests of the sign-in screen against the rule's test server. Each test fills the
 * form, taps submit, then checks what the session stored, which requests reached the server and
 * whether a next screen was started. The submit helper sets the fields and the focus the same way
 * every time, so the tests differ only in their input and in the views tapped first.
 */
package no.zenroro.wattcat.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionStore;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.dashboard.DashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    /** Fills in the form, taps the views given, then taps sign-in. */
    private LoginActivity submit(String email, String password, int... taps) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The taps come before the typing, so a choice such as the market chip is already in place
        // when submit reads the form.
        for (int tap : taps) activity.findViewById(tap).performClick();
        ((EditText) activity.findViewById(R.id.login_username)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        // The field the user typed in has the focus, as on a device.
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.login_password));
        activity.findViewById(R.id.login_submit).performClick();
        return activity;
    }

    private static CharSequence error(LoginActivity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheDashboard() {
        // The leading space must be trimmed off, since the clients request logged below carries
        // the address without it.
        LoginActivity activity = submit(" driver@example.com", "correct-horse");
        // Sign-in runs asynchronously, so the test waits until the activity is finishing, which
        // happens once it has started the next screen.
        AppTestRule.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        SessionStore session = new SessionStore(activity);
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("U1001", session.getUserId());
        // The raw preference does not contain the id in plain text; only getUserId gives it back.
        assertFalse(session.prefs.getString("userId", "").contains("U1001"));
        // Both the client registration under the e-mail and the user lookup must have reached the
        // server.
        assertTrue(app.server.requests.contains("POST /ifop/jlr/users/driver@example.com/clients"));
        assertTrue(app.server.requests.contains("GET /if9/jlr/users"));
    }

    @Test
    public void signInStartsWhenNoFieldHasTheFocus() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username)).setText("driver@example.com");
        ((EditText) activity.findViewById(R.id.login_password)).setText("correct-horse");
        // With no focused view at all, the tap must still start the sign-in, which the finishing
        // activity proves.
        shadowOf(activity).setCurrentFocus(null);
        activity.findViewById(R.id.login_submit).performClick();
        AppTestRule.waitFor(activity::isFinishing);
    }

    @Test
    public void formChecksStopTheRequest() {
        // Each bad form gets its own activity. The three cases are an empty e-mail, an e-mail
        // without @ and an empty password, and each leaves its error on the matching input layout.
        LoginActivity empty = submit("", "x");
        assertEquals(empty.getString(R.string.login_empty_username), error(empty, R.id.login_username_layout).toString());
        LoginActivity malformed = submit("driver.example.com", "x");
        assertEquals(malformed.getString(R.string.login_invalid_username_format), error(malformed, R.id.login_username_layout).toString());
        LoginActivity noPassword = submit("driver@example.com", "");
        assertEquals(noPassword.getString(R.string.login_empty_password), error(noPassword, R.id.login_password_layout).toString());
        // None of the three forms reached the server, so the checks run before any request is
        // made.
        assertTrue(app.server.requests.isEmpty());
        // The password mended, the next tap clears its error and sends the sign-in.
        ((EditText) noPassword.findViewById(R.id.login_password)).setText("wrong");
        noPassword.findViewById(R.id.login_submit).performClick();
        // The error is cleared by the tap itself, before any answer arrives.
        assertNull(error(noPassword, R.id.login_password_layout));
        AppTestRule.waitFor(() -> !app.server.requests.isEmpty());
        // These lines only pin the English wording of the two failure messages.
        assertEquals("Wrong e-mail address or password.", noPassword.getString(R.string.login_error_auth));
        assertEquals("Sign-in failed.", noPassword.getString(R.string.login_user_login_error));
    }

    @Test
    public void chinaMarketChipSendsTheSignInToTheChinaHosts() {
        // The China chip is tapped before the fields are filled, and it must still be checked
        // after sign-in.
        LoginActivity activity = submit("driver@example.com", "correct-horse", R.id.login_market_chip_china);
        AppTestRule.waitFor(activity::isFinishing);
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.login_market_chip_china)).isChecked());
        // The very first host contacted, and the host of the client registration, must both be the
        // China ones.
        assertEquals("ifas.prod-chn.jlrmotor.com", app.server.hosts.get(0));
        assertTrue(app.server.hosts.contains("ifop.prod-chn.jlrmotor.com"));
    }

    @Test
    public void wrongPasswordShowsTheAuthErrorAndStays() {
        LoginActivity activity = submit("driver@example.com", "wrong");
        AppTestRule.waitFor(() -> !app.server.requests.isEmpty());
        String message = activity.getString(R.string.login_error_auth);
        AppTestRule.waitFor(() -> Ui.text(activity).contains(message));
        // A refused password leaves the activity open, starts no other screen and stores no token.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(new SessionStore(activity).getAccessToken().isEmpty());
    }
}
