/*
 * Marker interface adding no accessors beyond the protobuf lite message-or-builder base.
 */
package com.google.crypto.tink.proto;

public interface y4_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
}
