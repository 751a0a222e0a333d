package no.zenroro.wattcat;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import keystore.AndroidKeyStoreProvider;
import server.WattCatServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in and the device keystore for a test, as the host has them. */
public class AppTestRule extends ExternalResource {

    public WattCatServer server;

    @Override
    protected void before() throws Throwable {
        AndroidKeyStoreProvider.install();
        server = WattCatServer.start();
        // Each test is a fresh app process: no HTTP clients bound to an earlier test's context.
        no.zenroro.wattcat.data.auth.RetrofitAuthInstance.retrofitInstance = null;
        no.zenroro.wattcat.data.jlr.RetrofitJlrInstance.retrofitInstance = null;
        no.zenroro.wattcat.data.deviceregistration.RetrofitDeviceRegistrationInstance.retrofit = null;
        no.zenroro.wattcat.data.here.auth.HereAuthRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.here.places.HerePlacesRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.here.search.HereSearchRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.dalnevo.DalneVoRetrofitInstance.retrofit = null;
        no.zenroro.wattcat.data.room.AppDatabase.instance = null;
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("wattcat.server");
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
