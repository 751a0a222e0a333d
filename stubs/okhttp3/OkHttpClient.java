// Stand-in for OkHttp's OkHttpClient (com.squareup.okhttp3:okhttp) under its own name; v_2 is its short-named twin.
package okhttp3;

public final class OkHttpClient extends v_2 {

    public OkHttpClient(v_2.b_2 builder) {
        super(builder);
    }

    public OkHttpClient(v_2 other) {
        super(other);
    }

    public static class Builder extends v_2.b_2 {
    }
}
