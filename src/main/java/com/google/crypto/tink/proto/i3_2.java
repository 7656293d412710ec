/*
 * A protobuf-lite message-or-builder interface over Tink's shaded runtime, with no members of its
 * own.
 */
package com.google.crypto.tink.proto;

public interface i3_2 extends
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
}
