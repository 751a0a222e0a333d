// Stand-in for protobuf-lite's RawMessageInfo as shaded into Tink: the message's field names, in
// field-number order. The default instance and the packed layout string are not kept.
package com.google.crypto.tink.shaded.protobuf;

public final class RawMessageInfo {

    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.objects = objects;
    }
}
