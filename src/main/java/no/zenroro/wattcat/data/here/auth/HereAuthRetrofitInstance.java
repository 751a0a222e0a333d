package no.zenroro.wattcat.data.here.auth;

import ie.b0_2;

import okhttp3.v_2;

import app.core.ApiClientFactory;

import hereauth.HereAuthInterceptor;

/**
 * Built on the first call and then reused; the host is fixed, so it never needs rebuilding.
 */
public class HereAuthRetrofitInstance {

    public static b0_2 retrofit = null;

    public static b0_2 getRetrofitInstance() {
        if (retrofit == null) {
            v_2.b_2 builder = new v_2.b_2();
            builder.a(new HereAuthInterceptor());

            v_2 client = new v_2(builder);

            retrofit = ApiClientFactory.createRetrofit("https://account.api.here.com", client);
        }
        return retrofit;
    }
}
