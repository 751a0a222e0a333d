/*
 * Lazily creates one static instance for the account host, with a HereAuthInterceptor passed to
 * its builder. After the first call the same instance is returned, and its host and interceptor
 * cannot change.
 */
package no.zenroro.wattcat.data.here.auth;

import ie.b0_2;

import okhttp3.OkHttpClient;

import app.core.ApiClientFactory;

import hereauth.HereAuthInterceptor;

public class HereAuthRetrofitInstance {

    public static b0_2 retrofit = null;

    public static b0_2 getRetrofitInstance() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(new HereAuthInterceptor());

            OkHttpClient client = new OkHttpClient(builder);

            retrofit = ApiClientFactory.createRetrofit("https://account.api.here.com", client);
        }
        return retrofit;
    }
}
