// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit) with method-style names.
package retrofit2;

public interface Callback<T> extends ie.d_2<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    @Override
    default void a(ie.b_2<T> call, ie.a0_2<T> response) {
        onResponse(call, response);
    }

    @Override
    default void b(ie.b_2<T> call, Throwable t) {
        onFailure(call, t);
    }
}
