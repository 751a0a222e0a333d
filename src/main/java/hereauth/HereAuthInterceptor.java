/*
 * Rebuilds each outgoing request through a builder and puts Content-Type and Accept values of
 * application/json on it via builder.c. It then hands the new request down the chain and returns
 * whatever response comes back.
 */
package hereauth;

import http.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks the HERE account calls as JSON in both directions.
 */
public final class HereAuthInterceptor implements Interceptor {

    @Override
    public final Response a(InterceptorChain chain) {
        Request.Builder builder = new Request.Builder(chain.request);
        builder.c.a("Content-Type", "application/json");
        builder.c.a("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
