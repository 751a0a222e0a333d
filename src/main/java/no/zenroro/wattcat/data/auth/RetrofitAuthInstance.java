/*
 * Keeps one shared client instance for the token service and rebuilds it whenever the region
 * setting selects a different base URL. The region comes from the china_mode flag read through the
 * SessionStore passed in, so callers must pass a non-null store whenever the context is non-null.
 */
package no.zenroro.wattcat.data.auth;

import android.content.Context;

import androidx.preference.PreferenceManager;

import ie.b0_2;

import okhttp3.OkHttpClient;

import app.net.AuthHeaderInterceptor;

import app.core.ApiClientFactory;
import app.core.SessionStore;

public class RetrofitAuthInstance {

    /**
     * Static and shared by every caller; it stays null until the first call with a non-null
     * context.
     */
    public static b0_2 retrofitInstance;

    public static b0_2 getRetrofitInstance(Context context, SessionStore sessionStore) {
        String incontrolBaseUrl;
        if (context != null) {
            // Reads the flag with false as the default, so an unset flag selects the non-China
            // host.
            if (sessionStore.prefs.getBoolean("china_mode", false))
                incontrolBaseUrl = "https://ifas.prod-chn.jlrmotor.com/";
            else
                incontrolBaseUrl = "https://ifas.prod-row.jlrmotor.com/";

            // Rebuild the client when none exists yet or the region's base URL changed
            if (retrofitInstance == null || !retrofitInstance.c.i.equals(incontrolBaseUrl)) {
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

                AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
                httpClientBuilder.a(authHeaderInterceptor);

                retrofitInstance = ApiClientFactory.createRetrofit(incontrolBaseUrl, new OkHttpClient(httpClientBuilder));
            }
            return retrofitInstance;
        }
        // A null context returns null without reading the flag or changing the cached instance.
        return null;
    }
}
