// Stand-in for protobuf's CodedOutputStream as shaded into Tink: writes the protobuf wire format.
package com.google.crypto.tink.shaded.protobuf;

import java.io.ByteArrayOutputStream;

/**
 * Unlike protobuf's, which writes into a supplied stream or array, this buffers in memory.
 */
public final class CodedOutputStream {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public CodedOutputStream writeVarint(int field, long value) {
        varint((long) field << 3);
        varint(value);
        return this;
    }

    public CodedOutputStream writeBytes(int field, byte[] value) {
        varint((long) field << 3 | 2);
        varint(value.length);
        out.write(value, 0, value.length);
        return this;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void varint(long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
