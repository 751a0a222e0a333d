// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit) under the name the app.http callbacks use.
package app.http;

public abstract class ApiResponse<T> extends api.ApiResponse<T> {
    protected ApiResponse(okhttp3.Response raw, T body) {
        super(raw, body);
    }
}
