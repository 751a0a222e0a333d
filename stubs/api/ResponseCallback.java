// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit) under the name the api callbacks use.
package api;

public interface ResponseCallback<T> extends ie.d_2.Named<T, ApiCall<T>, ApiResponse<T>> {
}
