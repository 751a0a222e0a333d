// Stand-in for OkHttp's Exchange (com.squareup.okhttp3:okhttp): one request/response pair and its codec.
package app.net.connection;

import http.HttpCodec;

public final class HttpExchange {
    public final StreamAllocation streamAllocation;
    public final Object call;
    public final Object eventListener;
    public final ConnectionFinder connectionFinder;
    public final HttpCodec codec;

    public HttpExchange(StreamAllocation streamAllocation, Object call, Object eventListener,
            ConnectionFinder connectionFinder, HttpCodec codec) {
        this.streamAllocation = streamAllocation;
        this.call = call;
        this.eventListener = eventListener;
        this.connectionFinder = connectionFinder;
        this.codec = codec;
    }
}
