/*
 * Lazily builds one shared ApiRetrofit for the places host, wiring in an OkHttp client whose
 * AuthorizationInterceptor puts a Basic credential on every call.
 */
package no.zenroro.wattcat.data.here.search;

import android.util.Base64;

import rest.ApiRetrofit;

import okhttp3.OkHttpClient;

import app.core.ApiClientFactory;

public class HereSearchRetrofitInstance {
    public static ApiRetrofit retrofit;

    public static ApiRetrofit getRetrofitInstance() {
        if (retrofit == null) {
            // Basic scheme, with the id:code pair Base64-encoded; NO_WRAP keeps the result on one
            // line, because a line break inside it would corrupt the header value.
            String base64EncodedCredentials = "Basic " + Base64.encodeToString(
                    ("YOUR_APP_ID:YOUR_APP_CODE").getBytes(), Base64.NO_WRAP);
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.a(new AuthorizationInterceptor(base64EncodedCredentials));
            retrofit = ApiClientFactory.createRetrofit("https://places.hybrid.cc.api.here.com", new OkHttpClient(httpClientBuilder));
        }
        return retrofit;
    }
}
