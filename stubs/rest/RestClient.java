// Stand-in for Retrofit (com.squareup.retrofit2:retrofit): the client ApiClientFactory builds; it is both an
// ie.b0_2 and a rest.ApiRetrofit.
package rest;

import java.util.List;

public class RestClient extends ApiRetrofit {
    public RestClient(okhttp3.v_2 client, okhttp3.r_2 baseUrl, List<? extends ie.f_2.a_2> converterFactories,
            List<? extends CallAdapter.Factory> callAdapterFactories) {
        super(client, baseUrl, converterFactories, callAdapterFactories);
    }
}
