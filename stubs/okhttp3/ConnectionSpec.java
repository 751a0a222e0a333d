// Stand-in for OkHttp's ConnectionSpec (com.squareup.okhttp3:okhttp): the TLS cipher suites and versions to
// offer; a null list means whatever the socket enables.
package okhttp3;

import java.util.Arrays;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public final boolean tls;
    /** cipher suites */
    public final String[] c;
    /** TLS versions */
    public final String[] d;

    public ConnectionSpec(Builder builder) {
        this.tls = builder.tls;
        this.c = builder.cipherSuites;
        this.d = builder.tlsVersions;
    }

    /** True when the socket enables at least one of the versions and one of the suites. */
    public boolean isCompatible(SSLSocket socket) {
        if (!tls) {
            return false;
        }
        if (d != null && !util.Util.nonEmptyIntersection(util.Util.PROTOCOL_COMPARATOR, d, socket.getEnabledProtocols())) {
            return false;
        }
        return c == null || util.Util.nonEmptyIntersection(CipherSuite.ORDER_BY_NAME, c, socket.getEnabledCipherSuites());
    }

    @Override
    public String toString() {
        return "ConnectionSpec(cipherSuites=" + Arrays.toString(c) + ", tlsVersions=" + Arrays.toString(d) + ")";
    }

    public static final class Builder {
        boolean tls;
        String[] cipherSuites;
        String[] tlsVersions;

        public Builder(ConnectionSpec spec) {
            this.tls = spec.tls;
            this.cipherSuites = spec.c;
            this.tlsVersions = spec.d;
        }

        /** cipherSuites(...) */
        public Builder a(String... suites) {
            // No checks here; OkHttp throws IllegalArgumentException for an empty list or a
            // cleartext spec.
            this.cipherSuites = suites.clone();
            return this;
        }

        /** tlsVersions(...) */
        public Builder c(String... versions) {
            // Unchecked here; OkHttp rejects an empty list or a cleartext spec.
            this.tlsVersions = versions.clone();
            return this;
        }
    }
}
