// Stand-in for OkHttp's Request (com.squareup.okhttp3:okhttp) under its own name; y_2 is its short-named twin.
package okhttp3;

public final class Request extends y_2 {

    Request(y_2.a_2 builder) {
        super(builder);
    }

    public static class Builder extends y_2.a_2 {
        public Builder() {
        }

        public Builder(y_2 request) {
            super(request);
        }
    }
}
