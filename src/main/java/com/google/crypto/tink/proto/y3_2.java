/*
 * Message and builder read accessors returning a string, bytes, a flag and a nested value.
 */
package com.google.crypto.tink.proto;

public interface y3_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

    String Q();

    com.google.crypto.tink.shaded.protobuf.ByteString d0();

    boolean c0();

    i3_2 a0();
}
