package app.net.connection;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;

import util.Util;

/**
 * Selects a compatible connection spec for a TLS socket.
 */
public final class ConnectionSpecSelector {
    /**
     * Specs are tried in list order.
     */
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Index of the next connection spec to try.
     */
    public int nextModeIndex = 0;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Configures the supplied {@link SSLSocket} using the next compatible {@link ConnectionSpec}
     * and returns that spec.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        ConnectionSpec tlsConfiguration = null;
        // The scan resumes at nextModeIndex, so repeated calls never retry an earlier spec. For
        // example, with three specs where the second is the first compatible one, the index
        // becomes 2.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec;
                nextModeIndex = i + 1;
                break;
            }
        }

        // If no spec from nextModeIndex onward fits, this throws and reports every spec and the
        // socket's enabled protocols.
        if (tlsConfiguration == null) {
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // This runs after the index has advanced, so it only asks whether a spec after the chosen
        // one also fits.
        isFallbackPossible = isFallbackPossible(sslSocket);

        // Intersect the spec's cipher suites and protocols with those enabled on the socket.
        String[] cipherSuites = tlsConfiguration.c;
        // A null list in the spec keeps everything the socket already enables. Otherwise only
        // suites enabled on both sides remain.
        cipherSuites =  (cipherSuites != null) ?
                    Util.intersect(CipherSuite.ORDER_BY_NAME, sslSocket.getEnabledCipherSuites(), cipherSuites) : sslSocket.getEnabledCipherSuites();

        String[] protocols = tlsConfiguration.d;
        protocols = (protocols != null) ?
                Util.intersect(Util.PROTOCOL_COMPARATOR, sslSocket.getEnabledProtocols(), protocols) : sslSocket.getEnabledProtocols();

        String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator<String> orderByName = CipherSuite.ORDER_BY_NAME;
        int fallbackScsvIndex = -1;
        // Searches supported suites, not enabled ones, so the fallback suite can be offered even
        // when the socket doesn't enable it.
        for (int i = 0; i < supportedCipherSuites.length; i++) {
            if (orderByName.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = i;
                break;
            }
        }
        // A fallback attempt also offers the fallback signalling cipher suite.
        if (isFallback && fallbackScsvIndex != -1) {
            // Appended last so the intersected suites keep their order ahead of it. For example,
            // five suites become six.
            String[] withFallbackScsv = new String[cipherSuites.length + 1];
            System.arraycopy(cipherSuites, 0, withFallbackScsv, 0, cipherSuites.length);
            withFallbackScsv[withFallbackScsv.length - 1] = supportedCipherSuites[fallbackScsvIndex];
            cipherSuites = withFallbackScsv;
        }

        ConnectionSpec.Builder tlsConfigurationBuilder
                = new ConnectionSpec.Builder(tlsConfiguration);
        tlsConfigurationBuilder.a(cipherSuites);
        tlsConfigurationBuilder.c(protocols);

        ConnectionSpec supportedConfiguration = new ConnectionSpec(tlsConfigurationBuilder);

        // Enable/disable TLS versions from the socket and supported protocols.
        if (supportedConfiguration.d != null) {
            // A null list leaves the socket's current setting untouched.
            sslSocket.setEnabledProtocols(supportedConfiguration.d);
        }
        if (supportedConfiguration.c != null) {
            sslSocket.setEnabledCipherSuites(supportedConfiguration.c);
        }

        // Returns the chosen spec, not the narrowed copy applied to the socket.
        return tlsConfiguration;
    }

    /**
     * Whether the current attempt is a fallback attempt.
     */
    public boolean isFallback;
    /**
     * Whether a later connection spec is also compatible with the socket.
     */
    public boolean isFallbackPossible;

    /**
     * Returns true if {@code sslSocket} might be usable with a different configuration.
     */
    private boolean isFallbackPossible(SSLSocket socket) {
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
