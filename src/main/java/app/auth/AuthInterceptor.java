package app.auth;

import http.InterceptorChain;

import java.util.Locale;

import okhttp3.c0_2;
import okhttp3.s_2;
import okhttp3.y_2;

import app.core.SessionStore;

/**
 * Adds the bearer token, the JSON content type and the device id to every
 * request while an access token is stored.
 */
public final class AuthInterceptor implements s_2 {

    public final SessionStore session;

    public AuthInterceptor(SessionStore session) {
        this.session = session;
    }

    /**
     * The device id header is sent even when decrypt gives an empty string.
     */
    @Override
    public final c0_2 a(InterceptorChain chain) {
        String accessToken = session.getAccessToken();

        // Without a stored access token the request goes out unchanged, with no auth, content type
        // or device id header.
        if (accessToken.isEmpty()) {
            return chain.proceed(chain.request);
        }

        y_2 original = chain.request;

        y_2.a_2 builder = new y_2.a_2(original);

        builder.c.a("Authorization", String.format(Locale.ENGLISH, "Bearer %s", accessToken));
        builder.c.a("Content-Type", "application/json");

        String deviceId = session.decrypt(session.prefs.getString("deviceId", ""));
        builder.c.a("X-Device-Id", deviceId);

        return chain.proceed(builder.a());
    }
}
