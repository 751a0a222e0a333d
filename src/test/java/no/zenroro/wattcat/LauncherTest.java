/*
 * Robolectric test of a first launch with no saved session: the dashboard starts LoginActivity and
 * finishes itself, and the login screen built from that intent shows the username and password
 * fields and a "Log in" button. No AppTestRule is used, so only the keystore provider is installed
 * before each test and no server runs.
 */
package no.zenroro.wattcat;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import keystore.AndroidKeyStoreProvider;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void keystore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void freshInstallOpensTheLoginForm() {
        // setup() takes the activity through create, start and resume, so the redirect has already
        // happened when get() returns.
        DashboardActivity launcher = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Only the class name of the started intent is compared; its extras and flags are not
        // checked.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login_username));
        assertNotNull(login.findViewById(R.id.login_password));
        assertEquals("Log in", ((TextView) login.findViewById(R.id.login_submit)).getText().toString());
    }
}
