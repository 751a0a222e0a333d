// Stand-in for OkHttp's CipherSuite (com.squareup.okhttp3:okhttp): suite names compared without their
// TLS_ or SSL_ prefix, as JVMs name the same suite either way.
package okhttp3;

import java.util.Comparator;

public final class CipherSuite {
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };
}
