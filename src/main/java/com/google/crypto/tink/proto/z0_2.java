package com.google.crypto.tink.proto;

import java.io.IOException;
import java.io.InputStream;

public final class z0_2
        extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                z0_2, z0_2.b_2>
        implements a1_2 {
    private z0_2() {}

    public static z0_2 B2(
            java.nio.ByteBuffer data) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data);
    }
    public static z0_2 C2(
            java.nio.ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data, extensionRegistry);
    }
    public static z0_2 D2(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data);
    }
    public static z0_2 E2(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data, extensionRegistry);
    }

    public static z0_2.b_2 o2() {
        return (z0_2.b_2) L1.createBuilder();
    }
    public static z0_2.b_2 q2(z0_2 prototype) {
        return (z0_2.b_2) L1.createBuilder(prototype);
    }

    public static final class b_2 extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    z0_2, z0_2.b_2>
            implements a1_2 {
        private b_2() {
            super(z0_2.L1);
        }
    }

    public static z0_2 w2(com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, input);
    }
    public static z0_2 x2(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, input, extensionRegistry);
    }
    public static z0_2 z2(InputStream input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, input);
    }
    public static z0_2 A2(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, input, extensionRegistry);
    }

    public static z0_2 u2(
            com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data);
    }
    public static z0_2 v2(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                L1, data, extensionRegistry);
    }

    @SuppressWarnings("unchecked")
    public static z0_2 r2(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                L1, input);
    }
    @SuppressWarnings("unchecked")
    public static z0_2 t2(InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                L1, input, extensionRegistry);
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new z0_2();
            }
            case NEW_BUILDER: {
                return new z0_2.b_2();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\u0000\u0000";
                return newMessageInfo(L1, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return L1;
            }
            case GET_PARSER: {
                // Lazily created once and shared.
                com.google.crypto.tink.shaded.protobuf.Parser<z0_2> parser = M1;
                if (parser == null) {
                    synchronized (z0_2.class) {
                        parser = M1;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(L1);
                            M1 = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final z0_2 L1;
    static {
        z0_2 defaultInstance = new z0_2();
        L1 = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                z0_2.class, defaultInstance);
    }

    public static z0_2 n2() {
        return L1;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<z0_2> M1;

    public static com.google.crypto.tink.shaded.protobuf.Parser<z0_2> F2() {
        return L1.getParserForType();
    }
}
