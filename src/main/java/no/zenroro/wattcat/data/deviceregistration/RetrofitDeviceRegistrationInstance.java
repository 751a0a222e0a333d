/*
 * Builds the value from ApiClientFactory.createRetrofit for device-registration calls and keeps it
 * in a static field, so every caller shares one instance. One of two production hosts is picked
 * from the china_mode preference on each call, and the cached value is replaced only when the
 * check below asks for a rebuild.
 */
package no.zenroro.wattcat.data.deviceregistration;

import android.content.Context;

import ie.b0_2;

import okhttp3.OkHttpClient;

import app.auth.AuthInterceptor;

import app.core.ApiClientFactory;
import app.core.SessionStore;

public class RetrofitDeviceRegistrationInstance {

    public static b0_2 retrofit = null;

    public static b0_2 getRetrofitInstance(Context context, SessionStore sessionStore) {
        // A null context returns null before any preference is read, so callers must handle a
        // missing instance.
        if (context == null) {
            return null;
        }
        String baseUrl;

        if (sessionStore.preferences.getBoolean("china_mode", false)) {
            baseUrl = "https://ifop.prod-chn.jlrmotor.com/";
        } else {
            baseUrl = "https://ifop.prod-row.jlrmotor.com/";
        }

        // Rebuild the client when none exists yet or the base URL has changed
        if ((retrofit == null) || (!retrofit.c.i.equals(baseUrl))) {
            // The interceptor gets its own SessionStore made from the context; the sessionStore
            // argument is only used to choose the host.
            SessionStore interceptorSessionStore = new SessionStore(context);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(new AuthInterceptor(interceptorSessionStore));
            OkHttpClient client = new OkHttpClient(builder);

            retrofit = ApiClientFactory.createRetrofit(baseUrl, client);
        }

        return retrofit;
    }
}
