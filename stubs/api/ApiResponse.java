// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit) under the name the api callbacks use.
package api;

public abstract class ApiResponse<T> extends retrofit2.Response<T> {
    protected ApiResponse(okhttp3.Response raw, T body) {
        super(raw, body);
    }
}
