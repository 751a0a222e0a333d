// Stand-in for protobuf's ByteString as shaded into Play services (merged odd name): l() is the
// size, a(i) the byte at i.
package com.google.android.gms.internal.measurement;

public class f6_2 {

    private final byte[] bytes;

    public f6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int l() {
        return bytes.length;
    }

    public byte a(int index) {
        return bytes[index];
    }
}
