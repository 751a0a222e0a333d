// Stand-in for OkHttp's OkHttpClient (com.squareup.okhttp3:okhttp); okhttp3.OkHttpClient is the same client
// under its own name. execute runs the application interceptors, then ConnectInterceptor, then the network call.
package okhttp3;

import app.net.connection.ConnectInterceptor;
import app.net.connection.RouteFailureException;
import app.net.connection.StreamAllocation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class v_2 {
    public final List<s_2> interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    /** pingIntervalMillis */
    public final int J;
    /** The server stand-in's address (setting wattcat.server) when this client was built, or null. */
    public final String server = System.getProperty("wattcat.server");

    public v_2(b_2 builder) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.a));
        this.connectTimeout = builder.b;
        this.readTimeout = builder.c;
        this.writeTimeout = builder.d;
        this.J = 0;
    }

    protected v_2(v_2 other) {
        this.interceptors = other.interceptors;
        this.connectTimeout = other.connectTimeout;
        this.readTimeout = other.readTimeout;
        this.writeTimeout = other.writeTimeout;
        this.J = other.J;
    }

    /** newCall(request).execute(). */
    public Response execute(y_2 request) throws IOException {
        OkHttpClient client = this instanceof OkHttpClient ? (OkHttpClient) this : new OkHttpClient(this);
        List<s_2> chain = new ArrayList<>(interceptors);
        // OkHttp's call chain also adds its retry-and-follow-up, bridge and cache interceptors,
        // which are not added here.
        chain.add(new ConnectInterceptor());
        StreamAllocation allocation = new StreamAllocation(client, request);
        http.HttpCodec.SERVER.set(server);
        try {
            return new http.InterceptorChain(chain, 0, (Request) request, allocation, null,
                    connectTimeout, readTimeout, writeTimeout).proceed(request);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        } catch (RouteFailureException e) {
            throw e.getCause();
        } finally {
            http.HttpCodec.SERVER.remove();
        }
    }

    /** OkHttpClient.Builder. */
    public static class b_2 {
        final List<s_2> a = new ArrayList<>();
        int b = 10_000;
        int c = 10_000;
        int d = 10_000;

        /** addInterceptor. */
        public b_2 a(s_2 interceptor) {
            a.add(interceptor);
            return this;
        }
    }
}
