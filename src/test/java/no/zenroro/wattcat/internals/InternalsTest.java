package no.zenroro.wattcat.internals;

import android.content.Context;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.async.AppUtils;
import app.core.ApiClientFactory;
import app.core.SessionStore;
import app.dispatch.MainDispatcher;
import app.net.connection.ConnectInterceptor;
import app.net.connection.HttpExchange;
import app.net.connection.StreamAllocation;
import app.raw.DashboardPresenter;
import app.raw.DashboardView;
import app.raw.VehicleStatusRequest;
import app.ui.SnackbarHelper;
import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.RetrofitJlrInstance;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.r_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library pieces of the first commit, where the app's jobs rest on them. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The raw screen's view, noting each call and the thread it ran on. */
    static final class RecordingView implements DashboardView {
        final List<String> calls = new CopyOnWriteArrayList<>();

        private void note(String call) {
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@" + Thread.currentThread().getName()));
        }

        @Override
        public void showVehicleStatus2(VehicleStatusJsonResponse vehicleStatus) {
            note("status");
        }

        @Override
        public void showLoadError() {
            note("error");
        }

        @Override
        public void showProgress2() {
            note("progress");
        }

        @Override
        public void hideProgress2() {
            note("hide");
        }
    }

    /** Launches the raw screen's coroutine as its fragment does; it starts when the main looper runs. */
    private RecordingView launchRawStatusRequest() {
        RecordingView view = new RecordingView();
        DashboardPresenter presenter = new DashboardPresenter(view, Injection.provideJlrServiceKt(context));
        SnackbarHelper.launch(presenter, new VehicleStatusRequest(presenter, AppTestRule.VIN, null));
        return view;
    }

    @Test
    public void rawStatusCoroutineIsDispatchedToTheMainLooperAndBackAfterTheRequest() throws Exception {
        app.signIn(context);
        RecordingView view = launchRawStatusRequest();
        shadowOf(Looper.getMainLooper()).idle();
        // The coroutine is suspended on the request; its answer waits for the main looper.
        String status = "GET /if9/jlr/vehicles/" + AppTestRule.VIN + "/status";
        for (int i = 0; i < 500 && !app.server.requests.contains(status); i++) Thread.sleep(20);
        Thread.sleep(300);
        assertEquals(Collections.singletonList("progress@main"), view.calls);
        AppTestRule.waitFor(() -> view.calls.contains("hide@main"));
        assertEquals(Arrays.asList("progress@main", "status@main", "hide@main"), view.calls);

        // A request that fails resumes the coroutine with the failure, on the main looper too.
        RetrofitJlrInstance.retrofitInstance = null;
        System.setProperty("wattcat.server", "http://127.0.0.1:1");
        RecordingView failed = launchRawStatusRequest();
        AppTestRule.waitFor(() -> failed.calls.contains("hide@main"));
        assertEquals(Arrays.asList("progress@main", "error@main", "hide@main"), failed.calls);
    }

    @Test
    public void aCoroutineThatFailsIsReportedToTheThreadsUncaughtHandlerWithItsContext() {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            IllegalStateException failure = new IllegalStateException("failed");
            SnackbarHelper.launch(new DashboardPresenter(null, null), (receiver, continuation) -> {
                throw failure;
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(failure), uncaught);
            assertEquals("Dispatchers.Main", failure.getSuppressed()[0].getMessage());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void aCancelledContinuationResumesItsFrameOnceAndIsReusedOnTheNextSuspension() {
        List<Object> results = new ArrayList<>();
        kb.d_2<Object> frame = new kb.d_2<Object>() {
            @Override
            public kb.f_2 getContext() {
                return MainDispatcher.instance;
            }

            @Override
            public void i(Object result) {
                Throwable failure = hb.f_2.a(result);
                results.add(failure != null ? failure : result);
            }
        };
        kb.d_2<Object> dispatched = MainDispatcher.instance.interceptContinuation(frame);
        app.async.f_2 continuation = AppUtils.getOrCreateCancellable(dispatched);
        List<Throwable> told = new ArrayList<>();
        continuation.invokeOnCancellation(cause -> told.add((Throwable) cause));
        assertSame(lb.a_2.COROUTINE_SUSPENDED, continuation.getResult());

        assertTrue(continuation.cancel(null));
        continuation.i("late answer");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof CancellationException);
        assertEquals(results, told);

        // The frame suspends again: the cached continuation is reset and handed out, active.
        assertSame(continuation, AppUtils.getOrCreateCancellable(dispatched));
        assertTrue(continuation.isActive());
    }

    @Test
    public void theAppsInterceptorsRunBeforeConnectInterceptorWhichAllowsOneExchangeAtATime() throws Exception {
        app.signIn(context);
        List<String> seen = new ArrayList<>();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(new app.auth.AuthInterceptor(new SessionStore(context)));
        builder.a(new okhttp3.Interceptor() {
            @Override
            public okhttp3.c0_2 intercept(http.InterceptorChain chain) {
                StreamAllocation allocation = chain.streamAllocation;
                seen.add("before: " + chain.request.c.get("Authorization").startsWith("Bearer ") + " " + allocation.exchange);
                Response response = chain.proceed(chain.request);
                seen.add("after: " + allocation.exchange + " " + allocation.requestDone + " " + allocation.responseDone);
                return response;
            }
        });
        Request.Builder request = new Request.Builder();
        request.a = new r_2.a_2().b(null, "https://if9.prod-row.jlrmotor.com/if9/jlr/vehicles/" + AppTestRule.VIN + "/status").a();
        Response response = new OkHttpClient(builder).execute(request.a());
        assertEquals(200, response.code);
        assertEquals(Arrays.asList("before: true null", "after: null true true"), seen);

        // An allocation whose last response is still open, or that was released, opens no new exchange.
        StreamAllocation open = new StreamAllocation(new OkHttpClient(builder), request.a());
        open.exchange = new HttpExchange(open, null, null, open.connectionFinder, null);
        StreamAllocation released = new StreamAllocation(new OkHttpClient(builder), request.a());
        released.released = true;
        for (StreamAllocation allocation : Arrays.asList(open, released)) {
            http.InterceptorChain chain = new http.InterceptorChain(Collections.emptyList(), 0, request.a(), allocation, null, 1, 1, 1);
            IllegalStateException refused = assertThrows(IllegalStateException.class, () -> new ConnectInterceptor().intercept(chain));
            assertTrue(refused.getMessage(), refused.getMessage().startsWith(allocation == open ? "cannot make a new request" : "released"));
        }
    }

    @Test
    public void theJsonConverterWritesUtf8AndRefusesBrokenAnswers() throws Exception {
        ie.b0_2 retrofit = ApiClientFactory.createRetrofit("https://if9.prod-row.jlrmotor.com/", new OkHttpClient(new OkHttpClient.Builder()));
        ba.p_2 value = new ba.p_2();
        value.j("nickname", "Blåbær");
        RequestBody body = (RequestBody) ((ie.f_2<Object, ?>) retrofit.requestBodyConverter(ba.p_2.class)).a(value);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        he.e_2 buffer = new he.e_2();
        body.writeTo(buffer);
        assertEquals("{\"nickname\":\"Blåbær\"}", new String(buffer.J(buffer.r), StandardCharsets.UTF_8));

        // A cut-off answer is an I/O failure; one of the wrong shape is a syntax error. Neither gives a value.
        ie.f_2<okhttp3.e0_2, ?> converter = retrofit.responseBodyConverter(VehicleStatusJsonResponse.class, new Annotation[0]);
        assertThrows(EOFException.class, () -> converter.a(answer("{\"vehicleStatus\":{")));
        assertThrows(com.google.gson.JsonSyntaxException.class, () -> converter.a(answer("{\"vehicleStatus\":7}")));
        assertNull(((VehicleStatusJsonResponse) converter.a(answer("{}"))).getVehicleStatuses());
    }

    private static okhttp3.d0_2 answer(String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        return new okhttp3.d0_2(MediaType.a("application/json"), bytes.length, new he.e_2(bytes));
    }
}
