package com.google.crypto.tink.proto;

import java.io.IOException;
import java.io.InputStream;

public final class y_2
        extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                y_2, y_2.b_2>
        implements z_2 {
    private y_2() {}

    public static final int M1 = 1;
    // Field name must match the entry handed to newMessageInfo.
    private int ivSize_;

    @Override
    public int u() {
        return ivSize_;
    }

    private void K2(int value) {

        ivSize_ = value;
    }

    private void q2() {

        ivSize_ = 0;
    }

    public static y_2 A2(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, input);
    }
    public static y_2 B2(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, input, extensionRegistry);
    }
    public static y_2 C2(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, input);
    }
    public static y_2 D2(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, input, extensionRegistry);
    }

    public static y_2 v2(InputStream input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                N1, input);
    }
    public static y_2 w2(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                N1, input, extensionRegistry);
    }
    public static y_2 E2(
            java.nio.ByteBuffer data) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data);
    }
    public static y_2 F2(
            java.nio.ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data, extensionRegistry);
    }
    public static y_2 H2(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data);
    }
    public static y_2 I2(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data, extensionRegistry);
    }

    public static y_2 x2(
            com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data);
    }
    public static y_2 z2(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                N1, data, extensionRegistry);
    }

    public static y_2.b_2 t2() {
        return (y_2.b_2) N1.createBuilder();
    }
    public static y_2.b_2 u2(y_2 prototype) {
        return (y_2.b_2) N1.createBuilder(prototype);
    }

    public static final class b_2 extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    y_2, y_2.b_2>
            implements z_2 {
        private b_2() {
            super(y_2.N1);
        }

        @Override
        public int u() {
            return instance.u();
        }

        public y_2.b_2 D1(int value) {
            copyOnWrite();
            ((y_2) instance).K2(value);
            return this;
        }

        public y_2.b_2 C1() {
            copyOnWrite();
            ((y_2) instance)
                    .q2();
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
                return new y_2();
            }
            case NEW_BUILDER: {
                return new y_2.b_2();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "ivSize_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                return newMessageInfo(N1, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return N1;
            }
            case GET_PARSER: {
                // Lazily created once and shared.
                com.google.crypto.tink.shaded.protobuf.Parser<y_2> parser = O1;
                if (parser == null) {
                    synchronized (y_2.class) {
                        parser = O1;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(N1);
                            O1 = parser;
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


    private static final y_2 N1;
    static {
        y_2 defaultInstance = new y_2();
        N1 = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                y_2.class, defaultInstance);
    }

    public static y_2 r2() {
        return N1;
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<y_2> O1;

    public static com.google.crypto.tink.shaded.protobuf.Parser<y_2> J2() {
        return N1.getParserForType();
    }
}
