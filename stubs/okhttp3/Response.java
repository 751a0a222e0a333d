// Stand-in for OkHttp's Response (com.squareup.okhttp3:okhttp) under its own name; c0_2 is its short-named twin.
package okhttp3;

import java.util.List;
import java.util.Map;

public final class Response extends c0_2 {

    public Response(Request request, int code, String message, Map<String, List<String>> headers, e0_2 body) {
        super(request, code, message, headers, body);
    }
}
