/*
 * Static-only holder whose method leaves the given extension registry unchanged.
 */
package com.google.crypto.tink.proto;

public final class y2_2 {
    private y2_2() {
    }
    public static void a(
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) {
    }
}
