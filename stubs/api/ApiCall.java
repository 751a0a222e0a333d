// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) under the name the api callbacks use.
package api;

public interface ApiCall<T> extends retrofit2.Call<T> {
}
