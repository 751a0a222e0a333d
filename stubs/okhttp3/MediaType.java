// Stand-in for OkHttp's MediaType (com.squareup.okhttp3:okhttp): a parsed Content-Type value.
package okhttp3;

import java.nio.charset.Charset;

public final class MediaType {
    public final String mediaType;
    public final String charset;

    private MediaType(String mediaType, String charset) {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    /** get(String): parses "type/subtype; charset=..."; a malformed value gives null. */
    public static MediaType a(String value) {
        // Malformed input gives null, as OkHttp's MediaType.parse does; OkHttp's MediaType.get
        // throws IllegalArgumentException instead.
        if (value == null) {
            return null;
        }
        String[] parts = value.split(";");
        String[] types = parts[0].trim().split("/");
        if (types.length != 2 || types[0].isEmpty() || types[1].isEmpty()) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] param = parts[i].trim().split("=", 2);
            if (param.length == 2 && param[0].trim().equalsIgnoreCase("charset")) {
                charset = param[1].trim().replace("\"", "");
            }
        }
        return new MediaType(value, charset);
    }

    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
