// Stand-in for OkHttp's ResponseBody (com.squareup.okhttp3:okhttp); okhttp3.ResponseBody is the same class.
package okhttp3;

import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class e0_2 implements Closeable {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract he.g_2 source();

    public final InputStream byteStream() {
        return source().inputStream();
    }

    public final Reader charStream() {
        return new InputStreamReader(byteStream(), charset());
    }

    private Charset charset() {
        MediaType type = contentType();
        return type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }

    /**
     * Does nothing here; OkHttp's ResponseBody.close closes its source.
     */
    @Override
    public void close() {
    }
}
