// Stand-in for protobuf's CodedInputStream as shaded into Tink: reads the protobuf wire format
// (varints and length-delimited fields) from a byte array.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class CodedInputStream {

    private final byte[] buf;
    private int pos;

    public CodedInputStream(byte[] buf) {
        this.buf = buf;
    }

    public boolean isAtEnd() {
        return pos >= buf.length;
    }

    /** Returns the next tag: field number << 3 | wire type. */
    public int readTag() throws InvalidProtocolBufferException {
        // At the end of the buffer this throws, unlike protobuf's readTag, which returns 0 there.
        int tag = (int) readVarint();
        if ((tag >>> 3) == 0) throw new InvalidProtocolBufferException("invalid tag");
        return tag;
    }

    public long readVarint() throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= buf.length) throw new InvalidProtocolBufferException("truncated varint");
            byte b = buf[pos++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new InvalidProtocolBufferException("malformed varint");
    }

    public byte[] readBytes() throws InvalidProtocolBufferException {
        int length = (int) readVarint();
        if (length < 0 || length > buf.length - pos) throw new InvalidProtocolBufferException("truncated message");
        byte[] out = Arrays.copyOfRange(buf, pos, pos + length);
        pos += length;
        return out;
    }

    public void skipField(int wireType) throws InvalidProtocolBufferException {
        // Takes a wire type rather than protobuf's whole tag, and throws on group wire types 3 and
        // 4, which protobuf handles.
        switch (wireType) {
            case 0: readVarint(); return;
            case 1: skip(8); return;
            case 2: readBytes(); return;
            case 5: skip(4); return;
            default: throw new InvalidProtocolBufferException("unsupported wire type " + wireType);
        }
    }

    private void skip(int n) throws InvalidProtocolBufferException {
        if (n > buf.length - pos) throw new InvalidProtocolBufferException("truncated message");
        pos += n;
    }
}
