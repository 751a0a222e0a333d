// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit) under the name the network callbacks use.
package network;

public abstract class ApiResponse<T> extends app.network.ApiResponse<T> {
    protected ApiResponse(okhttp3.Response raw, T body) {
        super(raw, body);
    }
}
