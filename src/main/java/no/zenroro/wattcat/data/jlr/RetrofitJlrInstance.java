/*
 * Keeps one shared API client whose base URL follows the stored china_mode preference. Each call
 * passes a context and a session. The cached client is reused until the preference selects the
 * other host, and is then rebuilt with an auth interceptor.
 */
package no.zenroro.wattcat.data.jlr;

import android.content.Context;

import app.auth2.AuthInterceptor;
import app.core.ApiClientFactory;
import app.core.SessionStore;

import ie.b0_2;

import okhttp3.OkHttpClient;

public class RetrofitJlrInstance {

    public static b0_2 retrofitInstance;

    public static b0_2 getRetrofitInstance(Context context, SessionStore session) {
        if (context == null) return null;

        // make sure the connection base url changes depending on user setting
        String baseUrl = session.prefs.getBoolean("china_mode", false)
                ? "https://ifoa.prod-chn.jlrmotor.com/"
                : "https://if9.prod-row.jlrmotor.com/";

        // The cached client's base URL is compared with the one just chosen, so toggling
        // china_mode forces a rebuild. The interceptor gets a fresh SessionStore built from
        // context, not the session that was passed in.
        if (retrofitInstance == null || !retrofitInstance.c.i.equals(baseUrl)) {
            // Adding auth interceptor to all requests.
            AuthInterceptor authInterceptor = new AuthInterceptor(new SessionStore(context));
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.a(authInterceptor);
            retrofitInstance = ApiClientFactory.createRetrofit(baseUrl, new OkHttpClient(okHttpBuilder));
        }

        return retrofitInstance;
    }

}
