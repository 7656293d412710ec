package com.google.crypto.tink.proto;

import java.io.IOException;
import java.io.InputStream;

public final class y0_2
        extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                y0_2, y0_2.b_2>
        implements b1_2 {
    private y0_2() {
        keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
    }

    public static final int N1 = 1;
    // Field names must match the entries handed to newMessageInfo.
    private int version_;

    @Override
    public int getVersion() {
        return version_;
    }

    private void O2(int value) {

        version_ = value;
    }

    private void u2() {

        version_ = 0;
    }

    public static final int O1 = 2;
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;

    @Override
    public com.google.crypto.tink.shaded.protobuf.ByteString c() {
        return keyValue_;
    }

    private void N2(com.google.crypto.tink.shaded.protobuf.ByteString value) {
        value.getClass();

        keyValue_ = value;
    }

    private void t2() {

        keyValue_ = v2().c();
    }

    public static y0_2 I2(
            java.nio.ByteBuffer data) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data);
    }
    public static y0_2 J2(
            java.nio.ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data, extensionRegistry);
    }
    public static y0_2 K2(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data);
    }
    public static y0_2 L2(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data, extensionRegistry);
    }
    public static y0_2 F2(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, input);
    }
    public static y0_2 H2(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, input, extensionRegistry);
    }

    public static y0_2 z2(InputStream input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                P1, input);
    }
    public static y0_2 A2(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                P1, input, extensionRegistry);
    }
    public static y0_2 B2(com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data);
    }
    public static y0_2 C2(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, data, extensionRegistry);
    }
    public static y0_2 D2(com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, input);
    }
    public static y0_2 E2(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                P1, input, extensionRegistry);
    }

    public static y0_2.b_2 w2() {
        return (y0_2.b_2) P1.createBuilder();
    }
    public static y0_2.b_2 x2(y0_2 prototype) {
        return (y0_2.b_2) P1.createBuilder(prototype);
    }

    public static final class b_2 extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    y0_2, y0_2.b_2>
            implements b1_2 {
        private b_2() {
            super(y0_2.P1);
        }

        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        public y0_2.b_2 F1(int value) {
            copyOnWrite();
            ((y0_2) instance).O2(value);
            return this;
        }

        public y0_2.b_2 D1() {
            copyOnWrite();
            ((y0_2) instance)
                    .u2();
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.ByteString c() {
            return instance.c();
        }

        public y0_2.b_2 E1(com.google.crypto.tink.shaded.protobuf.ByteString value) {
            copyOnWrite();
            ((y0_2) instance).N2(value);
            return this;
        }

        public y0_2.b_2 C1() {
            copyOnWrite();
            ((y0_2) instance)
                    .t2();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new y0_2();
            }
            case NEW_BUILDER: {
                return new y0_2.b_2();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "version_",
                        "keyValue_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n";
                return newMessageInfo(P1, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return P1;
            }
            case GET_PARSER: {
                // Lazily created once and shared.
                com.google.crypto.tink.shaded.protobuf.Parser<y0_2> parser = Q1;
                if (parser == null) {
                    synchronized (y0_2.class) {
                        parser = Q1;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(P1);
                            Q1 = parser;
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


    private static final y0_2 P1;
    static {
        y0_2 defaultInstance = new y0_2();
        P1 = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                y0_2.class, defaultInstance);
    }

    public static y0_2 v2() {
        return P1;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<y0_2> Q1;

    public static com.google.crypto.tink.shaded.protobuf.Parser<y0_2> M2() {
        return P1.getParserForType();
    }
}
