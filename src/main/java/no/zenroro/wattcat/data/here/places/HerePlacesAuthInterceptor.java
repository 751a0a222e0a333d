/*
 * Interceptor for places requests that reads the access token from the SessionStore on every
 * request, so a token saved later takes effect without rebuilding the client. When a token is
 * stored it passes Authorization, Accept and X-SCBE-User-ID values through requestBuilder.c before
 * building the new request.
 */
package no.zenroro.wattcat.data.here.places;

import be.f_2;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.core.SessionStore;

public final class HerePlacesAuthInterceptor implements Interceptor {
    public final SessionStore session;

    public HerePlacesAuthInterceptor(SessionStore sessionStore) {
        this.session = sessionStore;
    }

    @Override
    public final Response a(f_2 chain) {
        Request request = chain.e;

        // Without a stored access token the request goes out unchanged
        if (session.getHereAccessToken().isEmpty()) {
            return chain.a(request);
        }

        Request.Builder requestBuilder = new Request.Builder(request);

        // Locale.ENGLISH fixes the formatting locale, and a stored token abc yields Bearer abc.
        final String authorization = String.format(Locale.ENGLISH, "Bearer %s", session.getHereAccessToken());

        requestBuilder.c.a("Authorization", authorization);
        requestBuilder.c.a("Accept", "application/json");

        // The user id is read raw from preferences, with an empty default, and then passed through
        // decodeStoredValue.
        String hereUserId = session.decodeStoredValue(session.preferences.getString("here_user_id", ""));

        requestBuilder.c.a("X-SCBE-User-ID", hereUserId);

        return chain.a(requestBuilder.build());
    }
}
