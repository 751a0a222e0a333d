// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) under the name the app.network callbacks use.
package app.network;

public interface ApiCall<T> extends retrofit2.Call<T> {
}
