/*
 * Every request passing through the chain is rebuilt with three headers added and then forwarded,
 * and whatever response the rest of the chain produces is returned unchanged.
 */
package app.net;

import android.util.Base64;

import http.InterceptorChain;

import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers the token service asks for: the app's client credentials as Basic
 * authorization, and JSON in both directions. The credentials are placeholders, like the app ids
 * in app.auth2.AuthInterceptor.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    private static final String CLIENT_CREDENTIALS = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";

    @Override
    public final Response a(InterceptorChain chain) {
        Request.Builder builder = new Request.Builder(chain.request);
        // NO_WRAP keeps the Base64 text on one line, because the default flags add a line break
        // that would end up inside the header value.
        String basic = Base64.encodeToString(CLIENT_CREDENTIALS.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        builder.c.a("Authorization", "Basic " + basic);
        builder.c.a("Content-Type", "application/json");
        builder.c.a("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
