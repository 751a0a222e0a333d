// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit) under its shrunk name (a.s = code,
// b = body); it extends every other response name, and every call delivers this class.
package ie;

public final class a0_2<T> extends network.ApiResponse<T> {
    public a0_2(okhttp3.Response raw, T body) {
        super(raw, body);
    }
}
