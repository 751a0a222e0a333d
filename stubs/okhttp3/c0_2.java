// Stand-in for OkHttp's Response (com.squareup.okhttp3:okhttp); okhttp3.Response is the concrete class.
package okhttp3;

import java.util.List;
import java.util.Map;

public abstract class c0_2 {
    public final Request request;
    /** HTTP status code */
    public final int s;
    public final int code;
    public final String message;
    public final e0_2 body;

    c0_2(Request request, int code, String message, Map<String, List<String>> headers, e0_2 body) {
        // The headers argument is dropped; OkHttp's Response keeps them for headers() and
        // header(name).
        this.request = request;
        this.s = code;
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + request.a + "}";
    }
}
