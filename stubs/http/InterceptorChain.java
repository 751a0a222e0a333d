// Stand-in for OkHttp's RealInterceptorChain (com.squareup.okhttp3:okhttp): runs the interceptors in order;
// past the last one it sends the request through the exchange that ConnectInterceptor opened.
package http;

import app.net.connection.HttpExchange;
import app.net.connection.StreamAllocation;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.c0_2;
import okhttp3.s_2;
import okhttp3.y_2;

public final class InterceptorChain extends pipeline.InterceptorChain {
    public final List<s_2> interceptors;
    public final int index;
    public final StreamAllocation streamAllocation;
    public final HttpExchange exchange;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public InterceptorChain(List<s_2> interceptors, int index, Request request, StreamAllocation streamAllocation,
            HttpExchange exchange, int connectTimeout, int readTimeout, int writeTimeout) {
        super(request);
        this.interceptors = interceptors;
        this.index = index;
        this.streamAllocation = streamAllocation;
        this.exchange = exchange;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public Response a(y_2 request) {
        return proceed(request, streamAllocation, exchange);
    }

    /** I/O failures leave the chain as UncheckedIOException; the client unwraps them. */
    public Response proceed(y_2 request, StreamAllocation streamAllocation, HttpExchange exchange) {
        // Where RealInterceptorChain throws past the last interceptor, which CallServerInterceptor
        // fills, the chain itself sends the request here.
        if (index >= interceptors.size()) {
            if (exchange == null) {
                throw new IllegalStateException("no connection: the chain has no ConnectInterceptor");
            }
            try {
                return exchange.codec.execute((Request) request);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                synchronized (streamAllocation.lock) {
                    streamAllocation.exchange = null;
                    streamAllocation.requestDone = true;
                    streamAllocation.responseDone = true;
                }
            }
        }
        // There is no check, as RealInterceptorChain has, that network interceptors call proceed
        // exactly once and keep the host and port.
        InterceptorChain next = new InterceptorChain(interceptors, index + 1, (Request) request, streamAllocation,
                exchange, connectTimeout, readTimeout, writeTimeout);
        s_2 interceptor = interceptors.get(index);
        c0_2 response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        return (Response) response;
    }
}
