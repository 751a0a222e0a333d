// Stand-in for Guava's HashCode (com.google.common.hash): a hash value printed as lower-case hex.
package hash;

public abstract class HashCode {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public abstract byte[] asBytes();

    @Override
    public final String toString() {
        byte[] bytes = asBytes();
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return sb.toString();
    }

    public static final class BytesHashCode extends HashCode {
        private final byte[] bytes;

        public BytesHashCode(byte[] bytes) {
            // Copies the array, where Guava's constructor keeps it and HashCode.fromBytes copies
            // instead.
            this.bytes = bytes.clone();
        }

        @Override
        public byte[] asBytes() {
            return bytes.clone();
        }
    }
}
