/*
 * Exercises the dashboard's navigation drawer. This covers its account header built from the
 * user's two vehicles, picking a vehicle, and the rows that open other screens. It also covers the
 * redirects taken when the server rejects the token or a proxy demands sign-in. Setup signs in,
 * builds the dashboard and waits until the header holds both vehicle profiles. Two tests start
 * their own local HTTP server, point the app at it through the wattcat.server system property, and
 * stop it in a finally block. Session state is read back through SessionStore, whose stored values
 * are encrypted.
 */
package no.zenroro.wattcat.dashboard;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

import app.core.SessionStore;
import app.core.VehiclePickerCache;
import model.ProfileItem;
import navdrawer.AccountHeaderBuilder;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.login.LoginActivity;
import no.zenroro.wattcat.proxyauth.ProxyAuthActivity;
import no.zenroro.wattcat.settings.SettingsActivity;

import static no.zenroro.wattcat.Ui.tapTarget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private DashboardActivity activity;

    @Before
    public void start() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The header is built asynchronously; both checks are needed because the header can exist
        // before the vehicle list has filled it.
        AppTestRule.waitFor(() -> activity.drawer.drawerBuilder.accountHeader != null
                && activity.drawer.drawerBuilder.accountHeader.builder.profiles.size() == 2);
    }

    /** Clicks the drawer row showing the text. */
    private void clickRow(int text) {
        // The drawer is opened first so its rows are laid out and the text lookup can find them.
        activity.drawer.openDrawer();
        tapTarget(activity.drawer.drawerBuilder.getRecyclerView(), activity.getString(text)).performClick();
    }

    private ProfileItem profile(String name) {
        for (listing.Profile profile : activity.drawer.drawerBuilder.accountHeader.builder.profiles) {
            // Profiles are matched by shown name; an absent one fails the test with that name
            // instead of returning null.
            if (name.equals(((ProfileItem) profile).name.getText())) return (ProfileItem) profile;
        }
        throw new AssertionError("no profile " + name);
    }

    @Test
    public void vehiclesReachTheDrawerHeader() {
        // Each profile's email field shows the VIN, and the header names the selected vehicle.
        assertEquals(AppTestRule.VIN, profile("Blue Cat").email.getText());
        assertEquals("SADHA2B10L1F00002", profile("Red Cat").email.getText());
        assertEquals("Blue Cat", activity.drawer.drawerBuilder.accountHeader.builder.currentProfileName.getText().toString());
    }

    @Test
    public void headerShowsTheSelectedVehiclesAvatar() throws Exception {
        // Building the header loads the first vehicle's (Red Cat's) avatar, then the selected Blue
        // Cat's, into the same view. Here Red Cat's answers are held until Blue Cat's is shown.
        CompletableFuture<Void> blueShown = new CompletableFuture<>();
        HttpServer avatars = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool is needed because the handler blocks held requests; on the server's own
        // dispatcher thread, one held request would stall every other answer.
        avatars.setExecutor(Executors.newCachedThreadPool());
        avatars.createContext("/", exchange -> {
            // Red Cat's request waits until the test has seen the other avatar, forcing the
            // late-answer order under test.
            if (exchange.getRequestURI().toString().contains("name=Red")) blueShown.join();
            // The image bytes are fetched from the rule's server at the same path, so this server
            // only adds the delay.
            byte[] png = new URL(app.server.url() + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        avatars.start();
        System.setProperty("wattcat.server", "http://127.0.0.1:" + avatars.getAddress().getPort());
        try {
            // Rebuilding the drawer from the cached picker items runs the header build again
            // against the avatar server.
            activity.setupDrawer(VehiclePickerCache.vehiclePickerItems);
            AccountHeaderBuilder header = activity.drawer.drawerBuilder.accountHeader.builder;
            // A bitmap in the current profile view means the selected vehicle's avatar arrived
            // while Red Cat's was still held.
            AppTestRule.waitFor(() -> header.currentProfileView.getDrawable() instanceof BitmapDrawable);
            blueShown.complete(null);
            // The expected pixel colour in the first profile view shows that the held avatar has
            // now been delivered.
            AppTestRule.waitFor(() -> header.profileFirstView.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) header.profileFirstView.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFE91B45);
            // Half a second gives a late load time to overwrite the current view before it is
            // checked.
            long settled = System.currentTimeMillis() + 500;
            AppTestRule.waitFor(() -> System.currentTimeMillis() > settled);
            // The current view must still hold the selected vehicle's colour after the late avatar
            // has arrived.
            assertEquals(0xFF15418C, ((BitmapDrawable) header.currentProfileView.getDrawable()).getBitmap().getPixel(0, 0));
        } finally {
            avatars.stop(0);
        }
    }

    @Test
    public void pickingAVehicleSelectsItAndShowsTheAlertsBadge() {
        // The dashboard's refresh reloads the status; one alert is newer than the last visit.
        shadowOf(activity).clickMenuItem(R.id.menu_dashboard_refresh);
        // The badge is found by its text, a count of one new alert, after the refresh has reloaded
        // the status.
        AppTestRule.waitFor(() -> tapTarget(activity.drawer.drawerBuilder.getRecyclerView(), "1") != null);
        ProfileItem second = profile("Red Cat");
        // The header listener is called directly, with no view, as a user's pick would reach it.
        activity.drawer.drawerBuilder.accountHeader.builder.onAccountHeaderListener.onProfileChanged(null, second, false);
        SessionStore session = new SessionStore(activity);
        assertEquals("SADHA2B10L1F00002", session.getSelectedVin());
        // The stored name is encrypted, so it is decrypted before the comparison.
        assertEquals("Red Cat", session.decrypt(session.prefs.getString("currently_selected_vehicle_name", "")));
    }

    @Test
    public void rejectedTokenSendsTheUserToSignIn() {
        SessionStore session = new SessionStore(activity);
        // Storing an encrypted token that the fake server rejects makes the next dashboard's first
        // request fail authentication.
        session.prefs.edit().putString("accessToken", session.encrypt("expired")).commit();
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppTestRule.waitFor(again::isFinishing);
        // The rejected token must end this activity and start sign-in.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proxyAskingForSignInOpensTheProxyScreenAndTryAgainReturns() throws Exception {
        // A network proxy that wants its own sign-in answers every request with 407.
        com.sun.net.httpserver.HttpServer proxy = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            // A length of -1 sends the 407 with no response body.
            exchange.sendResponseHeaders(407, -1);
            exchange.close();
        });
        proxy.start();
        // Pointing the app at the proxy makes every request, including the status load, receive
        // the 407.
        System.setProperty("wattcat.server", "http://127.0.0.1:" + proxy.getAddress().getPort());
        // The static client field is cleared so the next call does not reuse one made for the
        // rule's server.
        no.zenroro.wattcat.data.jlr.RetrofitJlrInstance.retrofitInstance = null;
        try {
            DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            AppTestRule.waitFor(again::isFinishing);
            Intent next = shadowOf(again).getNextStartedActivity();
            assertEquals(ProxyAuthActivity.class.getName(), next.getComponent().getClassName());
            // The started intent is handed to the proxy screen so it opens as the app would open
            // it.
            ProxyAuthActivity screen = Robolectric.buildActivity(ProxyAuthActivity.class, next).setup().get();
            screen.findViewById(R.id.proxy_auth_retry).performClick();
            // Retry must start the dashboard again and close the proxy screen.
            assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutEndsTheSession() {
        clickRow(R.string.base_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Logout must start sign-in, finish the dashboard and leave no access token stored.
        clickRow(R.string.base_logout);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(new SessionStore(activity).getAccessToken().isEmpty());
    }
}
