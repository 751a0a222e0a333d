// Stand-in for OkHttp's ExchangeFinder (com.squareup.okhttp3:okhttp). HttpURLConnection pools connections
// itself, so finding a healthy connection only hands over the timeouts.
package app.net.connection;

import java.io.IOException;

public final class ConnectionFinder {
    public final Object lock = new Object();
    public boolean streamFailed;

    /**
     * Ignores all arguments; returns a new, unchecked RealConnection each call.
     */
    public RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
            int pingIntervalMillis, boolean doExtensiveHealthChecks) throws IOException {
        return new RealConnection();
    }
}
