/*
 * OkHttp interceptor that, when the SessionStore holds a non-empty access token, rebuilds the
 * outgoing request with a bearer Authorization header, fixed app and encoding headers and a device
 * id, then passes it down the chain. Requests without a token go through untouched, so the token
 * check is the only switch between the two paths.
 */
package app.auth2;

import http.InterceptorChain;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.core.SessionStore;

public final class AuthInterceptor implements Interceptor {

    public final SessionStore session;

    public AuthInterceptor(SessionStore session) {
        this.session = session;
    }

    @Override
    public final Response a(InterceptorChain chain) {
        Request request = chain.request;

        Response response;
        // Without an access token the request is passed on unchanged
        if (this.session.getAccessToken().isEmpty()) {
            response = chain.proceed(request);
        } else {
            Request.Builder builder = new Request.Builder(request);
            // The token is read from the session again here rather than reused from the check, and
            // Locale.ENGLISH pins the formatting locale.
            String authHeader = String.format(Locale.ENGLISH, "Bearer %s", this.session.getAccessToken());
            builder.c.a("Authorization", authHeader);
            builder.c.a("Accept-Encoding", "gzip,deflate");
            builder.c.a("x-telematicsprogramtype", "wattcat");
            builder.c.a("x-App-Id", "YOUR_APP_ID");
            builder.c.a("x-App-Secret", "YOUR_APP_SECRET");
            // The device id comes from the deviceId preference and goes through session.decrypt
            // before use; a missing preference reaches decrypt as the empty default.
            String deviceId = this.session.decrypt(this.session.prefs.getString("deviceId", ""));
            builder.c.a("X-Device-Id", deviceId);
            response = chain.proceed(builder.build());
        }

        return response;
    }
}
