// Stand-in for Retrofit's Call (com.squareup.retrofit2:retrofit) under the name the network callbacks use.
package network;

public interface ApiCall<T> extends retrofit2.Call<T> {
}
