// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) as HereSearchService's return type.
package rest;

public interface ApiCall<T> extends retrofit2.Call<T> {
}
