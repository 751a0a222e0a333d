// Stand-in for protobuf-lite's MessageLiteOrBuilder as shaded into Tink.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Empty here; protobuf's declares getDefaultInstanceForType and isInitialized.
 */
public interface MessageLiteOrBuilder {
}
