/*
 * Robolectric tests that reach below the screens into the HTTP and conversion layers that the
 * app's requests pass through. Each test either signs in against the rule's test server or builds
 * a client by hand. The first test holds the server's lock so a status request stays unanswered
 * while it checks the screen's waiting state, then lets the request finish and repeats the check
 * with a request that fails. The second test records what an added interceptor sees around
 * chain.proceed. The third test feeds the JSON converter one request body and three crafted
 * answers.
 */
package no.zenroro.wattcat.internals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ApiClientFactory;
import app.core.SessionStore;
import app.net.connection.StreamAllocation;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.Ui;
import no.zenroro.wattcat.data.jlr.RetrofitJlrInstance;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.raw.RawActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.r_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The library pieces the app's jobs rest on: coroutine dispatch, HTTP interceptors, the JSON converter. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    /**
     * Supplies the test server, the sign-in helper, waitFor and VIN. JUnit builds a new test
     * instance for each test method, so every test gets a fresh rule.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rawStatusCoroutineIsDispatchedToTheMainLooperAndBackAfterTheRequest() throws Exception {
        app.signIn(context);
        String status = "GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/status";
        RawActivity activity;
        // The loop polls at most 500 times at 20 ms, about ten seconds, until the server has
        // logged the status request. The answer can only go out after the synchronized block is
        // left.
        synchronized (app.server) {
            // The server holds its answer until the screen is up: the coroutine is suspended on the request.
            activity = Robolectric.buildActivity(RawActivity.class).setup().get();
            for (int i = 0; i < 500 && !app.server.requests.contains(status); i++) Thread.sleep(20);
        }
        TextView output = activity.findViewById(R.id.raw_output);
        View progress = activity.findViewById(R.id.raw_progress);
        // The answer waits for the main looper.
        Thread.sleep(300);
        // Had the result been applied straight from the network thread, 300 ms would be ample for
        // it to land. A still-visible spinner and an empty output show the result waits to be
        // posted.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("", output.getText().toString());
        // A finished load leaves the spinner INVISIBLE, not GONE, so this condition is the end of
        // the load.
        AppTestRule.waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        assertTrue(output.getText().toString().contains("EV_STATE_OF_CHARGE"));

        // A request that fails resumes the coroutine with the failure, on the main looper too.
        RetrofitJlrInstance.retrofitInstance = null;
        // Clearing the cached Retrofit instance makes the next screen build a new client from this
        // property. Port 1 on loopback normally refuses connections, so the request fails at once.
        System.setProperty("wattcat.server", "http://127.0.0.1:1");
        RawActivity failed = Robolectric.buildActivity(RawActivity.class).setup().get();
        AppTestRule.waitFor(() -> failed.findViewById(R.id.raw_progress).getVisibility() == View.INVISIBLE);
        // A failure puts the load-error text somewhere on the screen and writes nothing to the raw
        // output.
        assertTrue(Ui.text(failed).contains(failed.getString(R.string.dashboard_vehicle_status_load_error)));
        assertEquals("", ((TextView) failed.findViewById(R.id.raw_output)).getText().toString());
    }

    @Test
    public void theAppsInterceptorsRunBeforeConnectInterceptor() throws Exception {
        app.signIn(context);
        List<String> seen = new ArrayList<>();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The auth interceptor is added first, so the recording interceptor after it sees the
        // Authorization header it set.
        builder.a(new app.auth.AuthInterceptor(new SessionStore(context)));
        builder.a(new okhttp3.Interceptor() {
            @Override
            public okhttp3.c0_2 intercept(http.InterceptorChain chain) {
                StreamAllocation allocation = chain.streamAllocation;
                // Before proceeding, the stream allocation has no exchange yet, so "null" is
                // recorded. The header check records true only for a value starting with "Bearer
                // ".
                seen.add("before: " + chain.request.c.get("Authorization").startsWith("Bearer ") + " " + allocation.exchange);
                Response response = chain.proceed(chain.request);
                // After proceed returns, the exchange is null again and both the request and the
                // response are marked done. So the connection work ran further down the chain and
                // was fully closed before control came back here.
                seen.add("after: " + allocation.exchange + " " + allocation.requestDone + " " + allocation.responseDone);
                return response;
            }
        });
        Request.Builder request = new Request.Builder();
        // The absolute API host is used as is; the 200 below asserts that it is answered within
        // the test setup.
        request.a = new r_2.a_2().b(null, "https://if9.prod-row.jlrmotor.com/if9/jlr/vehicles/" + AppTestRule.VIN + "/status").a();
        Response response = new OkHttpClient(builder).execute(request.a());
        assertEquals(200, response.code);
        assertEquals(Arrays.asList("before: true null", "after: null true true"), seen);
    }

    @Test
    public void theJsonConverterWritesUtf8AndRefusesBrokenAnswers() throws Exception {
        // A client with no interceptors is enough, because the converters are called directly here
        // and never over the network.
        ie.b0_2 retrofit = ApiClientFactory.createRetrofit("https://if9.prod-row.jlrmotor.com/", new OkHttpClient(new OkHttpClient.Builder()));
        com.google.gson.JsonObject value = new com.google.gson.JsonObject();
        value.addProperty("nickname", "Blåbær");
        // Retrofit picks the request-body converter for JsonObject, and that converter turns the
        // object into an OkHttp body.
        RequestBody body = (RequestBody) ((ie.f_2<Object, ?>) retrofit.requestBodyConverter(com.google.gson.JsonObject.class)).a(value);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        he.e_2 buffer = new he.e_2();
        body.writeTo(buffer);
        // Draining the buffer and decoding it as UTF-8 must give back the same text, which shows
        // that the non-ASCII letters were written as UTF-8 bytes.
        assertEquals("{\"nickname\":\"Blåbær\"}", new String(buffer.J(buffer.r), StandardCharsets.UTF_8));

        // A cut-off answer is an I/O failure; one of the wrong shape is a syntax error. Neither gives a value.
        ie.f_2<okhttp3.e0_2, ?> converter = retrofit.responseBodyConverter(VehicleStatusJsonResponse.class, new Annotation[0]);
        assertThrows(EOFException.class, () -> converter.a(answer("{\"vehicleStatus\":{")));
        assertThrows(com.google.gson.JsonSyntaxException.class, () -> converter.a(answer("{\"vehicleStatus\":7}")));
        // An empty object is well-formed, so it converts without error and its missing field reads
        // as null.
        assertNull(((VehicleStatusJsonResponse) converter.a(answer("{}"))).getVehicleStatuses());
    }

    /**
     * The length passed is the UTF-8 byte count, not the char count. For example, "{}" gives 2,
     * while non-ASCII text gives more bytes than chars.
     */
    private static okhttp3.d0_2 answer(String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        return new okhttp3.d0_2(MediaType.a("application/json"), bytes.length, new he.e_2(bytes));
    }
}
