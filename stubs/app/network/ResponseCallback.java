// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit) under the name the app.network callbacks use.
package app.network;

public interface ResponseCallback<T> extends ie.d_2.Named<T, ApiCall<T>, ApiResponse<T>> {
}
