// Stand-in for OkHttp's StreamAllocation/Transmitter (com.squareup.okhttp3:okhttp): the per-call state that
// ConnectInterceptor locks, checks and fills with the new exchange.
package app.net.connection;

import okhttp3.OkHttpClient;

public final class StreamAllocation {
    public final Object lock = new Object();
    public final OkHttpClient client;
    /** the call (here the request) this allocation serves */
    public final Object call;
    /**
     * Always null in this stub, while OkHttp keeps the call's EventListener here.
     */
    public final Object eventListener = null;
    public final ConnectionFinder connectionFinder = new ConnectionFinder();
    public boolean released;
    public HttpExchange exchange;
    public boolean requestDone;
    public boolean responseDone;

    public StreamAllocation(OkHttpClient client, Object call) {
        this.client = client;
        this.call = call;
    }
}
