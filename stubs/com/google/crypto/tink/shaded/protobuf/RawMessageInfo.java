// Stand-in for protobuf-lite's RawMessageInfo as shaded into Tink: the message's field names, in
// field-number order. The packed layout string is not read.
package com.google.crypto.tink.shaded.protobuf;

public final class RawMessageInfo {

    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
