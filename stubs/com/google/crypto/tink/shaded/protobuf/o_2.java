// Stand-in for protobuf-lite's empty-registry holder (short name): a() is getEmptyRegistry.
package com.google.crypto.tink.shaded.protobuf;

public final class o_2 {

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.EMPTY;
    }
}
