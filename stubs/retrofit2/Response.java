// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit): the HTTP response (raw) and the converted
// body; every call delivers this class.
package retrofit2;

public final class Response<T> {
    private final okhttp3.Response raw;
    private final T body;

    public Response(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public okhttp3.Response raw() {
        return raw;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw.code;
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
