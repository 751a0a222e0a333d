// Stand-in for Guava's MessageDigestHashFunction (com.google.common.hash): a hash function over a
// java.security.MessageDigest, and its one-shot hasher.
package hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestHashFunction {

    public final MessageDigest prototype;
    public final int bytes;
    public final boolean supportsClone;

    public MessageDigestHashFunction(String algorithm) {
        try {
            prototype = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        bytes = prototype.getDigestLength();
        boolean cloneable;
        try {
            prototype.clone();
            cloneable = true;
        } catch (CloneNotSupportedException e) {
            cloneable = false;
        }
        supportsClone = cloneable;
    }

    public static final class MessageDigestHasher {
        public final MessageDigest digest;
        public final int bytes;
        /**
         * Nothing in this stub sets done, as it has no hash(); in Guava, hash() sets it, and a
         * later putBytes then throws.
         */
        public boolean done;

        public MessageDigestHasher(MessageDigest digest, int bytes) {
            this.digest = digest;
            this.bytes = bytes;
        }

        public MessageDigestHasher putBytes(byte[] input) {
            if (done) throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
            digest.update(input);
            return this;
        }
    }
}
