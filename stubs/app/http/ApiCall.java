// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) under the name the app.http callbacks use.
package app.http;

public interface ApiCall<T> extends retrofit2.Call<T> {
}
