/*
 * Holds one repeated list of Value messages. Reads return values_ directly. Each private mutator
 * calls mp() first, which swaps an unmodifiable list, such as the shared empty one, for a
 * modifiable copy, and then edits it. Builder b_2 calls oo() and then forwards to these private
 * mutators on its instance, and its Value.Builder overloads build the Value before forwarding.
 * Parsing and dynamicMethod delegate to GeneratedMessageLite with DEFAULT_INSTANCE.
 */
package com.google.firestore.v1;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class d_2 extends
        com.google.protobuf.GeneratedMessageLite<
                d_2, d_2.b_2> implements
        ArrayValueOrBuilder {
    private d_2() {
        // Starts with the shared empty list, so nothing is allocated until the first write.
        values_ = emptyProtobufList();
    }

    public static final int VALUES_FIELD_NUMBER = 1;
    /**
     * This may be unmodifiable, so any write must follow mp().
     */
    private com.google.protobuf.Internal.ProtobufList<Value> values_;

    @Override

    public List<Value> getValuesList() {
        // Returns values_ itself rather than a copy, while the builder's getValuesList wraps it in
        // an unmodifiable view.
        return values_;
    }
    public List<? extends ValueOrBuilder>
    pp() {
        // Same backing list, typed with ValueOrBuilder elements.
        return values_;
    }

    @Override

    public int getValuesCount() {
        return values_.size();
    }
    @Override

    public Value getValues(int index) {
        // Index must lie in [0, size). For example, index 2 on a two-element list throws
        // IndexOutOfBoundsException.
        return values_.get(index);
    }

    public ValueOrBuilder op(
            int index) {
        return values_.get(index);
    }
    // Swaps in a modifiable copy of the list before the first write.
    private void mp() {
        com.google.protobuf.Internal.ProtobufList<Value> tmp = values_;
        // Once copied the list is modifiable, so later writes skip the copy.
        if (!tmp.isModifiable()) {
            values_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void Gp(
            int index, Value value) {
        // A null value throws NullPointerException before mp(), so a rejected write copies
        // nothing.
        value.getClass();
        mp();
        // Replaces an existing position, so index must be below size; set never grows the list.
        values_.set(index, value);
    }
    private void kp(Value value) {
        value.getClass();
        mp();
        values_.add(value);
    }
    private void jp(
            int index, Value value) {
        value.getClass();
        mp();
        // Inserts and shifts later elements right. index may equal size, so on a two-element list
        // index 2 appends.
        values_.add(index, value);
    }
    private void ip(
            Iterable<? extends Value> values) {
        mp();
        // Appends the elements of values in iteration order after the existing ones.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, values_);
    }
    private void lp() {
        // Clears by pointing values_ back at the shared empty list rather than emptying it in
        // place, so no copy is made.
        values_ = emptyProtobufList();
    }
    private void Fp(int index) {
        mp();
        // Removes by position and shifts later elements left. An out-of-range index throws.
        values_.remove(index);
    }

    /**
     * The ByteBuffer, byte[] and ByteString variants call parseFrom with DEFAULT_INSTANCE and
     * report malformed bytes as InvalidProtocolBufferException.
     */
    public static d_2 Ap(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d_2 Bp(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d_2 Cp(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d_2 Dp(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d_2 sp(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Go(DEFAULT_INSTANCE, input);
    }
    public static d_2 tp(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Ho(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static d_2 yp(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Mo(DEFAULT_INSTANCE, input);
    }
    public static d_2 zp(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.No(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static d_2 up(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d_2 vp(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d_2 wp(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Ko(DEFAULT_INSTANCE, input);
    }
    public static d_2 xp(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Lo(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * qp starts a builder from DEFAULT_INSTANCE, and rp starts one from the prototype's content.
     */
    public static d_2.b_2 qp() {
        return (d_2.b_2) DEFAULT_INSTANCE.Wn();
    }

    public static d_2.b_2 rp(d_2 prototype) {
        return (d_2.b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every write calls oo() and then forwards to the matching private mutator on instance, and
     * returns this for chaining.
     */
    public static final class b_2 extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    d_2, d_2.b_2> implements

            ArrayValueOrBuilder {
        private b_2() {
            super(DEFAULT_INSTANCE);
        }

        @Override

        public List<Value> getValuesList() {
            // Read-only view, so writes must go through the builder methods.
            return Collections.unmodifiableList(
                    instance.getValuesList());
        }

        @Override

        public int getValuesCount() {
            return instance.getValuesCount();
        }

        @Override

        public Value getValues(int index) {
            return instance.getValues(index);
        }

        public d_2.b_2 Go(
                int index, Value value) {
            oo();
            ((d_2) instance).Gp(index, value);
            return this;
        }

        public d_2.b_2 Fo(
                int index, Value.Builder builderForValue) {
            oo();
            ((d_2) instance).Gp(
                    index, builderForValue.build());
            return this;
        }

        public d_2.b_2 Co(Value value) {
            oo();
            ((d_2) instance).kp(value);
            return this;
        }

        public d_2.b_2 Ao(
                int index, Value value) {
            oo();
            ((d_2) instance).jp(index, value);
            return this;
        }

        public d_2.b_2 Bo(
                Value.Builder builderForValue) {
            oo();
            ((d_2) instance).kp(
                    builderForValue.build());
            return this;
        }

        public d_2.b_2 zo(
                int index, Value.Builder builderForValue) {
            oo();
            ((d_2) instance).jp(
                    index, builderForValue.build());
            return this;
        }

        /**
         * yo appends all of values through ip.
         */
        public d_2.b_2 yo(
                Iterable<? extends Value> values) {
            oo();
            ((d_2) instance).ip(
                    values);
            return this;
        }

        /**
         * Do resets to the empty list through lp.
         */
        public d_2.b_2 Do() {
            oo();
            ((d_2) instance).lp();
            return this;
        }

        /**
         * Eo removes the element at index; an index outside [0, size) throws.
         */
        public d_2.b_2 Eo(int index) {
            oo();
            ((d_2) instance).Fp(index);
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the runtime's request, and each case returns the object that request
        // expects.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new d_2();
            }
            case NEW_BUILDER: {
                return new d_2.b_2();
            }
            case BUILD_MESSAGE_INFO: {
                // Pairs the Java field name values_ with the element class Value.class, so the
                // runtime can read and write each list entry.
                Object[] objects = new Object[] {
                        "values_",
                        Value.class,
                };
                String info =
                        "";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                    Parser<d_2> parser =
                            PARSER;
                    // Double-checked locking on the volatile PARSER, so only one parser is ever
                    // created under concurrent first use.
                    if (parser == null) {
                        synchronized (d_2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER
                                        = parser
                                        = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
            }

            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, so the runtime treats every instance as initialized, and SET
                // below has nothing to store.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any request not handled above ends here.
        throw new UnsupportedOperationException();
    }
    private static final d_2 DEFAULT_INSTANCE;
    static {
        // Built and registered at class load, before any parse or builder call can use
        // DEFAULT_INSTANCE.
        d_2 defaultInstance = new d_2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                d_2.class, defaultInstance);
    }

    public static d_2 np() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that the unlocked read in GET_PARSER sees a fully built parser.
     */
    private static volatile Parser<d_2> PARSER;

    public static com.google.protobuf.Parser<d_2> Ep() {
        // getParserForType reaches the GET_PARSER case above and returns the same shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
