// Stand-in for Retrofit (com.squareup.retrofit2:retrofit) under a clean name; ie.b0_2 is its short-named twin and
// rest.RestClient the class ApiClientFactory builds.
package rest;

import java.util.List;

public class ApiRetrofit extends ie.b0_2 {
    public ApiRetrofit(okhttp3.v_2 client, okhttp3.r_2 baseUrl, List<? extends ie.f_2.a_2> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories) {
        super(client, baseUrl, converterFactories, callAdapterFactories);
    }
}
