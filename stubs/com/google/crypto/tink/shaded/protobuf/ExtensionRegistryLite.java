// Stand-in for protobuf-lite's ExtensionRegistryLite as shaded into Tink: no extensions are known.
package com.google.crypto.tink.shaded.protobuf;

public class ExtensionRegistryLite {

    static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
