/*
 * Rebuilds each request passing through the OkHttp chain so that it carries the Authorization
 * value fixed at construction, plus DNT and Accept headers, then hands the rebuilt request on.
 */
package no.zenroro.wattcat.data.here.search;

import pipeline.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthorizationInterceptor implements Interceptor {
    /**
     * Complete header value, set once; the Retrofit factory in this package passes a Basic-scheme
     * string here.
     */
    public final String authorization;

    public AuthorizationInterceptor(String authorization) {
        this.authorization = authorization;
    }

    // Adds the credentials and fixed headers to every outgoing request
    @Override
    public final Response a(InterceptorChain chain) {
        Request origReq = chain.request;
        Request.Builder builder = new Request.Builder(origReq);
        builder.c.a("Authorization", this.authorization);
        builder.c.a("DNT", "1");
        builder.c.a("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
