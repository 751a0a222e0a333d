// Stand-in for Guava's Hashing (com.google.common.hash): the seed and the SHA-256 hash function.
package hash;

public final class Hashing {

    public static final int SEED = (int) System.currentTimeMillis();

    public static final class DigestHolder {
        public static final MessageDigestHashFunction FUNCTION = new MessageDigestHashFunction("SHA-256");
    }
}
