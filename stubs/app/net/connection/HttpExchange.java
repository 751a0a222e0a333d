// Stand-in for OkHttp's Exchange (com.squareup.okhttp3:okhttp): one request/response pair and its codec.
package app.net.connection;

import http.HttpCodec;

public final class HttpExchange {
    public final HttpCodec codec;

    /**
     * Keeps only codec; the other arguments are dropped.
     */
    public HttpExchange(StreamAllocation streamAllocation, Object call, Object eventListener,
            ConnectionFinder connectionFinder, HttpCodec codec) {
        this.codec = codec;
    }
}
