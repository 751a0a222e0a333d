// Stand-in for protobuf-lite's Parser as shaded into Tink.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Empty here; protobuf's declares the parseFrom methods.
 */
public interface Parser<T> {
}
