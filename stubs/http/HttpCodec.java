// Stand-in for OkHttp's HttpCodec (com.squareup.okhttp3:okhttp): writes one request and reads its response,
// here over java.net.HttpURLConnection. When the system property wattcat.server was set (for example
// http://127.0.0.1:8080) as the client was built, every request goes to that address instead,
// keeping the path and query.
package http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.d0_2;

public final class HttpCodec {
    public final int connectTimeout;
    public final int readTimeout;

    /** The server address of the client running the call on this thread (see okhttp3.v_2.server). */
    public static final ThreadLocal<String> SERVER = new ThreadLocal<>();

    public HttpCodec(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public Response execute(Request request) throws IOException {
        URL url = new URL(request.a.i);
        String server = SERVER.get() != null ? SERVER.get() : System.getProperty("wattcat.server");
        if (server != null && !server.isEmpty()) {
            url = new URL(server.replaceAll("/+$", "") + url.getFile());
        }
        // HttpURLConnection follows redirects by default, so they are handled inside this call
        // rather than by OkHttp's follow-up interceptor.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setUseCaches(false);
            connection.setRequestMethod(request.b);
            if (server != null && !server.isEmpty()) {
                connection.setRequestProperty("X-Forwarded-Host", request.a.uri.getHost());
            }
            for (int i = 0; i < request.c.size(); i++) {
                connection.addRequestProperty(request.c.name(i), request.c.value(i));
            }
            if (request.d != null) {
                he.e_2 buffer = new he.e_2();
                request.d.writeTo(buffer);
                byte[] bytes = buffer.J(buffer.r);
                MediaType type = request.d.contentType();
                if (type != null && request.c.get("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", type.toString());
                }
                connection.setDoOutput(true);
                // The whole request body is buffered in memory before sending, where OkHttp
                // streams it to the connection.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            // No proxy is set here: as in OkHttp, a 407 fails the call instead of answering it.
            if (code == HttpURLConnection.HTTP_PROXY_AUTH) {
                throw new java.net.ProtocolException("HTTP 407 (proxy authentication required) while not using a proxy");
            }
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    headers.put(entry.getKey(), entry.getValue());
                }
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = new byte[0];
            if (in != null) {
                String encoding = connection.getContentEncoding();
                // Unlike OkHttp, where BridgeInterceptor decodes only gzip and only when it added
                // Accept-Encoding itself, both gzip and deflate are decoded here.
                if ("gzip".equalsIgnoreCase(encoding)) {
                    in = new GZIPInputStream(in);
                } else if ("deflate".equalsIgnoreCase(encoding)) {
                    in = new InflaterInputStream(in);
                }
                try (InputStream body = in) {
                    // The response body is read fully into memory, where OkHttp's body streams
                    // lazily from the connection.
                    bytes = body.readAllBytes();
                }
            }
            d0_2 body = new d0_2(MediaType.a(connection.getContentType()), bytes.length, new he.e_2(bytes));
            return new Response(request, code, connection.getResponseMessage(), headers, body);
        } finally {
            connection.disconnect();
        }
    }
}
