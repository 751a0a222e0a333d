// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit) under the name the network callbacks use.
package network;

public interface ResponseCallback<T> extends ie.d_2<T> {

    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);

    @Override
    default void a(ie.b_2<T> call, ie.a0_2<T> response) {
        onResponse(call, response);
    }

    @Override
    default void b(ie.b_2<T> call, Throwable t) {
        onFailure(call, t);
    }
}
