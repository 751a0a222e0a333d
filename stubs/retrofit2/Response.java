// Stand-in for Retrofit's Response (com.squareup.retrofit2:retrofit). Root of the response names, read both as
// fields (a/raw = the HTTP response, b/body = the converted body) and as methods; ie.a0_2 is the concrete class.
package retrofit2;

public abstract class Response<T> {
    public final okhttp3.c0_2 a;
    public final T b;
    public final okhttp3.Response raw;
    public final T body;

    protected Response(okhttp3.Response raw, T body) {
        this.a = raw;
        this.b = body;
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
