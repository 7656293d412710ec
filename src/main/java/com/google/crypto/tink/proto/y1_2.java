/*
 * Read accessors that a protobuf lite message and its builder both expose.
 */
package com.google.crypto.tink.proto;

public interface y1_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    int getVersion();

    com.google.crypto.tink.shaded.protobuf.ByteString c();

    z1_2 e();

    boolean f();
}
