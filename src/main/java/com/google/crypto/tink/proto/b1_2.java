/*
 * A shaded protobuf-lite message-or-builder with an int getVersion and one ByteString accessor.
 */
package com.google.crypto.tink.proto;

public interface b1_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    int getVersion();

    com.google.crypto.tink.shaded.protobuf.ByteString c();
}
