// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit) with method-style names.
package retrofit2;

public interface Callback<T> extends ie.d_2.Named<T, Call<T>, Response<T>> {
}
