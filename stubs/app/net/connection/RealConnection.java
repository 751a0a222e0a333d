// Stand-in for OkHttp's RealConnection (com.squareup.okhttp3:okhttp): makes the codec for one exchange.
package app.net.connection;

import http.HttpCodec;
import http.InterceptorChain;

import okhttp3.OkHttpClient;

public final class RealConnection {

    /**
     * Ignores client and builds one codec from the chain's timeouts.
     */
    public HttpCodec newCodec(OkHttpClient client, InterceptorChain chain) {
        return new HttpCodec(chain.connectTimeout, chain.readTimeout);
    }
}
