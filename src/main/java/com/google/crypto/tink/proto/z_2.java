/*
 * A shaded protobuf-lite message-or-builder interface that adds a single int accessor.
 */
package com.google.crypto.tink.proto;

public interface z_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    int u();
}
