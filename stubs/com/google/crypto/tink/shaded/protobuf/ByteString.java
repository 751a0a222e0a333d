// Stand-in for protobuf-lite's ByteString as shaded into Tink: an immutable byte sequence.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {

    public static final ByteString EMPTY = new f_2(new byte[0]);

    public abstract byte[] toByteArray();

    public static ByteString copyFrom(byte[] bytes) {
        return new f_2(bytes.clone());
    }

    /** The array-backed ByteString. */
    public static final class f_2 extends ByteString {
        private final byte[] bytes;

        public f_2(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
