/*
 * On the first call, builds an OkHttp client carrying the project header interceptor and passes
 * it, with the fixed base URL, to ApiClientFactory.createRetrofit. The result is cached in the
 * public static field and returned on later calls.
 */
package no.zenroro.wattcat.data.dalnevo;

import app.core.ApiClientFactory;

import ie.b0_2;

import okhttp3.OkHttpClient;

public class DalneVoRetrofitInstance {

    public static b0_2 retrofit = null;

    public static b0_2 getRetrofitInstance() {
        if (retrofit == null) {

            final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.a(new AppwriteProjectInterceptor());

            retrofit = ApiClientFactory.createRetrofit("https://updateinfo.example/", new OkHttpClient(okHttpBuilder));
        }

        return retrofit;
    }
}
