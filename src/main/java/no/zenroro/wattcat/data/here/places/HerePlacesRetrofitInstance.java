/*
 * Lazily creates one static instance for the places host, with a HerePlacesAuthInterceptor bound
 * to the given SessionStore.
 */
package no.zenroro.wattcat.data.here.places;

import ie.b0_2;

import okhttp3.OkHttpClient;

import app.core.ApiClientFactory;
import app.core.SessionStore;

public class HerePlacesRetrofitInstance {

    public static b0_2 retrofit = null;

    public static b0_2 getRetrofitInstance(SessionStore sessionStore) {
        if (sessionStore == null) {
            return null;
        }

        // Only the first non-null SessionStore reaches the interceptor. Later calls return the
        // cached instance and use their argument only for the null check above.
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(new HerePlacesAuthInterceptor(sessionStore));
            OkHttpClient client = new OkHttpClient(builder);

            retrofit = ApiClientFactory.createRetrofit("https://scbe.api.here.com", client);
        }
        return retrofit;
    }
}
