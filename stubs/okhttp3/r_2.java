// Stand-in for OkHttp's HttpUrl (com.squareup.okhttp3:okhttp): an absolute http(s) URL and its path segments.
package okhttp3;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public final URI uri;
    /** pathSegments: "/" gives [""], "/v1/" gives ["v1", ""] */
    public final List<String> f;
    /** the URL as text */
    public final String i;

    r_2(URI uri) {
        this.uri = uri;
        this.f = Collections.unmodifiableList(Arrays.asList(uri.getRawPath().substring(1).split("/", -1)));
        this.i = uri.toString();
    }

    /** resolve(link): the link taken relative to this URL, or null when it is not a valid URL. */
    public r_2 resolve(String link) {
        a_2 builder = new a_2().b(this, link);
        return builder.uri != null ? builder.a() : null;
    }

    @Override
    public String toString() {
        return i;
    }

    /** HttpUrl.Builder. */
    public static final class a_2 {
        URI uri;

        /** parse(base, input): input taken relative to base, or absolute when base is null. */
        public a_2 b(r_2 base, String input) {
            try {
                // java.net.URI does the parsing, so characters OkHttp would percent-encode, such
                // as spaces, fail here, and hosts keep their case where OkHttp lowercases them.
                URI parsed = base != null ? base.uri.resolve(input) : new URI(input.trim());
                String scheme = parsed.getScheme();
                if (parsed.getHost() != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                    // An empty path is "/", as in OkHttp.
                    uri = parsed.getRawPath().isEmpty()
                            ? new URI(scheme + "://" + parsed.getRawAuthority() + "/"
                                    + (parsed.getRawQuery() != null ? "?" + parsed.getRawQuery() : ""))
                            : parsed;
                }
            } catch (Exception e) {
                uri = null;
            }
            return this;
        }

        /** build(). */
        public r_2 a() {
            if (uri == null) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' with a host");
            }
            return new r_2(uri);
        }
    }
}
