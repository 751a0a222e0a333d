/*
 * Each outgoing HTTP call passes through intercept, which rebuilds the original request with one
 * extra project header and sends the rebuilt request down the chain, returning the response it
 * gets back.
 */
package no.zenroro.wattcat.data.dalnevo;

import be.f_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the Appwrite project header to every request.
 */
public final class AppwriteProjectInterceptor implements Interceptor {

    @Override
    public final Response intercept(final f_2 chain) {
        final Request request = chain.e;
        final Request.Builder requestBuilder = new Request.Builder(request);
        requestBuilder.c.a("X-Appwrite-Project", "YOUR_APPWRITE_PROJECT_ID");
        return chain.a(requestBuilder.build());
    }
}
