// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit) under the name the app.network callbacks use.
package app.network;

public abstract class ApiResponse<T> extends app.http.ApiResponse<T> {
    protected ApiResponse(okhttp3.Response raw, T body) {
        super(raw, body);
    }
}
