/*
 * Gets a codec on a healthy connection for the call's stream allocation and records it as the
 * allocation's open exchange. It then hands the request and exchange to the next interceptor.
 * Connection failures mark the finder's stream as failed and surface as RouteFailureException.
 */
package app.net.connection;

import java.io.IOException;

import http.HttpCodec;
import http.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Opens a connection to the target server and proceeds to the next interceptor. */
public final class ConnectInterceptor implements Interceptor {
    @Override
    public final Response intercept(InterceptorChain chain) {
        Request request = chain.request;
        StreamAllocation streamAllocation = chain.streamAllocation;

        // Extensive health checks are requested whenever request.b is anything other than "GET".
        boolean doExtensiveHealthChecks = !request.b.equals("GET");
        // Only one exchange may be open at a time.
        synchronized (streamAllocation.lock) {
            if (streamAllocation.released) {
                throw new IllegalStateException("released");
            }
            if (streamAllocation.exchange != null) {
                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
            }
        }
        ConnectionFinder connectionFinder = streamAllocation.connectionFinder;
        OkHttpClient client = streamAllocation.client;
        HttpCodec httpCodec;
        try {
            // Both failure paths set streamFailed under the finder's own lock. An IOException is
            // wrapped so callers only see RouteFailureException.
            httpCodec = connectionFinder.findHealthyConnection(chain.connectTimeout, chain.readTimeout,
                    chain.writeTimeout, client.J, doExtensiveHealthChecks).newCodec(client, chain);
        } catch (RouteFailureException e) {
            synchronized (connectionFinder.lock) {
                connectionFinder.streamFailed = true;
            }
            throw e;
        } catch (IOException e) {
            synchronized (connectionFinder.lock) {
                connectionFinder.streamFailed = true;
            }
            throw new RouteFailureException(e);
        }
        HttpExchange exchange = new HttpExchange(streamAllocation, streamAllocation.call,
                streamAllocation.eventListener, streamAllocation.connectionFinder, httpCodec);
        // The exchange starts with requestDone and responseDone both false. While it stays
        // non-null, any later intercept on this allocation throws the open-response error above.
        synchronized (streamAllocation.lock) {
            streamAllocation.exchange = exchange;
            streamAllocation.requestDone = false;
            streamAllocation.responseDone = false;
        }

        return chain.proceed(request, streamAllocation, exchange);
    }
}
