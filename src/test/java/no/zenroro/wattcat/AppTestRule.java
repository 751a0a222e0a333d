/*
 * A JUnit rule that gives each Robolectric test a fresh app. before() installs the keystore
 * provider, starts WattCatServer, clears the cached Retrofit and database singletons, builds the
 * ones other threads may reach on this test's application, and binds the status service. after()
 * waits for the status poller to drain, runs what is left on the main looper, stops the server and
 * clears the transition registrations. Between the two, tests call signIn to reach a signed-in
 * state, and waitFor is the polling loop that Ui and the other tests share.
 */
package no.zenroro.wattcat;

import android.content.Context;
import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.SessionStore;
import keystore.AndroidKeyStoreProvider;
import no.zenroro.wattcat.data.Injection;
import server.WattCatServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in and the device keystore for a test, as the host has them. */
public class AppTestRule extends ExternalResource {

    /**
     * Public so that tests can read and edit server.data directly; a new server replaces it in
     * every before(), so a reference kept from an earlier test points at a stopped server.
     */
    public WattCatServer server;

    @Override
    protected void before() throws Throwable {
        // Installed first, so every step below and the test body find the keystore provider
        // already in place.
        AndroidKeyStoreProvider.install();
        server = WattCatServer.start();
        // Each test is a fresh app process: no HTTP clients bound to an earlier test's context.
        no.zenroro.wattcat.data.auth.RetrofitAuthInstance.retrofitInstance = null;
        no.zenroro.wattcat.data.jlr.RetrofitJlrInstance.retrofitInstance = null;
        // Built now on this test's app (as the database below), so a status poll or answer of an
        // earlier test running late cannot build it on that test's session.
        Injection.provideJlrService(org.robolectric.RuntimeEnvironment.getApplication());
        no.zenroro.wattcat.data.deviceregistration.RetrofitDeviceRegistrationInstance.retrofit = null;
        no.zenroro.wattcat.data.here.auth.HereAuthRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.here.places.HerePlacesRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.here.search.HereSearchRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.dalnevo.DalneVoRetrofitInstance.retrofit = null;
        // Cleared and then rebuilt at once on this test's application, so later getDatabase calls
        // get this instance instead of building one lazily.
        no.zenroro.wattcat.data.room.AppDatabase.instance = null;
        no.zenroro.wattcat.data.room.AppDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        // A new empty list, so vehicles picked in one test never show up in the next.
        app.core.VehiclePickerCache.vehiclePickerItems = new java.util.ArrayList<>();
        // The host binds the manifest's command-status service (Robolectric binds nothing itself).
        android.content.Intent bind = new android.content.Intent(no.zenroro.wattcat.IServiceStatusService.class.getName())
                .setPackage("no.zenroro.wattcat");
        // Maps the intent for IServiceStatusService to a ServiceStatusService created here, so a
        // bindService call with that intent receives the binder from this service's onBind.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName("no.zenroro.wattcat", no.zenroro.wattcat.service.ServiceStatusService.class.getName()),
                org.robolectric.Robolectric.buildService(no.zenroro.wattcat.service.ServiceStatusService.class).create().get().onBind(bind));
    }

    @Override
    protected void after() {
        // A command's status monitor reports to this test's screen, not to a later test's.
        java.util.concurrent.ScheduledThreadPoolExecutor poller =
                org.robolectric.util.ReflectionHelpers.getStaticField(status.StatusBinder.class, "POLLER");
        // Waits until the poller has no queued and no running task; if polls keep arriving,
        // waitFor fails the test after 30 s.
        waitFor(() -> poller.getQueue().isEmpty() && poller.getActiveCount() == 0);
        // Runs the callbacks that the last polls posted to the main looper while this test's
        // activities still exist.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Clears the wattcat.server system property so that it does not carry over into the next
        // test.
        System.clearProperty("wattcat.server");
        // The device's transition registrations end with this test's app.
        a6.b_2.transitionUpdates.clear();
    }

    /**
     * The seeded user and vehicle; signIn stores EMAIL in encrypted form and selects VIN.
     */
    public static final String EMAIL = "driver@example.com";
    public static final String VIN = "SADHA2B10K1F00001";

    /**
     * Leaves the app signed in as the seeded user with the first vehicle selected, as the sign-in
     * screen does: tokens from the server stand-in through the app's own AuthService.
     */
    public void signIn(Context context) throws IOException {
        SessionStore session = new SessionStore(context);
        // commit() writes synchronously, so the value is in place before the token request below.
        session.prefs.edit().putString("intanceId", "test-instance").commit();
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("username", EMAIL);
        body.addProperty("password", "correct-horse");
        body.addProperty("grant_type", "password");
        // The token request runs synchronously through execute(); Retrofit's body() is null on a
        // non-2xx reply, and that value is passed to saveIncontrolAuth as is.
        session.saveIncontrolAuth(Injection.provideAuthService(context).getAuth(body).execute().body());
        // Written only after the tokens are saved; each value goes through session.encrypt, and a
        // single commit() stores all three.
        session.prefs.edit()
                .putString("userEmail", session.encrypt(EMAIL))
                .putString("userId", session.encrypt("U1001"))
                .putString("deviceId", session.encrypt("test-device"))
                .commit();
        session.setSelectedVin(VIN);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 s from the first call. The condition is checked before any waiting,
        // so a condition that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once the deadline has passed and the condition still does not
            // hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper's clock by 50 ms and runs whatever falls due, then sleeps
            // 20 ms of real time so background threads can post their answers; each round takes at
            // least 20 ms, so a wait runs at most about 1500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes an AssertionError, so the test fails instead of leaving
                // the loop early.
                throw new AssertionError(e);
            }
        }
    }
}
