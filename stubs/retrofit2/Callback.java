// Stand-in for Retrofit's Callback (com.squareup.retrofit2:retrofit).
package retrofit2;

public interface Callback<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
