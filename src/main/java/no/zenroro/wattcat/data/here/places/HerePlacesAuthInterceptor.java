package no.zenroro.wattcat.data.here.places;

import be.f_2;

import java.util.Locale;

import okhttp3.c0_2;
import okhttp3.s_2;
import okhttp3.y_2;

import app.core.SessionStore;

/**
 * Adds the stored access token and user id to every places request once a token exists.
 */
public final class HerePlacesAuthInterceptor implements s_2 {
    public final SessionStore session;

    public HerePlacesAuthInterceptor(SessionStore sessionStore) {
        this.session = sessionStore;
    }

    @Override
    public final c0_2 a(f_2 chain) {
        y_2 request = chain.e;

        // Without a stored access token the request goes out unchanged
        if (session.getHereAccessToken().isEmpty()) {
            return chain.a(request);
        }

        y_2.a_2 requestBuilder = new y_2.a_2(request);

        // A fixed locale keeps the header text the same on every device.
        final String authorization = String.format(Locale.ENGLISH, "Bearer %s", session.getHereAccessToken());

        requestBuilder.c.a("Authorization", authorization);
        requestBuilder.c.a("Accept", "application/json");

        // The stored user id is decoded before use; when none is stored the decoded form of "" is
        // sent.
        String hereUserId = session.decodeStoredValue(session.preferences.getString("here_user_id", ""));

        requestBuilder.c.a("X-SCBE-User-ID", hereUserId);

        return chain.a(requestBuilder.a());
    }
}
