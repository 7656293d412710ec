/*
 * Holds a single map field from String keys to Value messages, with a builder that edits it. Reads
 * use fp(), which returns the current map without copying. Writes go through ep() and gp(), which
 * first replace an immutable map with a mutable copy. All static parse methods use the shared
 * DEFAULT_INSTANCE as their template. dynamicMethod answers the protobuf lite runtime's requests
 * for new instances, builders, message layout and a lazily created parser.
 */
package com.google.firestore.v1;

import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class d1_2 extends
        com.google.protobuf.GeneratedMessageLite<
                d1_2, d1_2.b_2> implements
        e1_2 {
    private d1_2() {
        // Each new instance starts from the shared empty map field, so no map is allocated until
        // the first write goes through gp().
        fields_ = com.google.protobuf.MapFieldLite.emptyMapField();
    }

    /**
     * Wire field number of the map field.
     */
    public static final int FIELDS_FIELD_NUMBER = 1;
    // Default entry of the fields map: string keys, Value messages.
    private static final class c_2 {
        /**
         * Entry prototype handed to the runtime in BUILD_MESSAGE_INFO; it gives the key and value
         * wire types used to read and write each pair.
         */
        static final com.google.protobuf.MapEntryLite<
                String, Value> a =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        Value.getDefaultInstance());
    }
    /**
     * This may be a shared immutable map, so every change must go through gp() rather than through
     * this field directly.
     */
    private com.google.protobuf.MapFieldLite<
            String, Value> fields_;
    private com.google.protobuf.MapFieldLite<String, Value>
    fp() {
        // Read path: returns the map as it is, so reading never triggers a copy.
        return fields_;
    }
    // Swaps in a mutable copy of the map before the first write.
    private com.google.protobuf.MapFieldLite<String, Value>
    gp() {
        // After the first copy the map reports mutable, so later writes reuse it and skip the
        // copy.
        if (!fields_.isMutable()) {
            fields_ = fields_.mutableCopy();
        }
        return fields_;
    }

    /**
     * Exposes the mutable map as a plain Map for the builder's clear, remove, put and putAll
     * calls; it is private and used only by those builder methods.
     */
    private Map<String, Value> ep() {
        return gp();
    }

    @Override

    public int F() {
        // Number of entries; 0 for the default instance.
        return fp().size();
    }
    @Override

    public boolean p1(
            String key) {

        // key.getClass() throws NullPointerException for a null key, so a null lookup fails
        // instead of returning false.
        key.getClass();
        return fp().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, Value> getFields() {
        return o1();
    }

    @Override

    public Map<String, Value> o1() {
        // Read-only view over the current map; any write through it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(
                fp());
    }

    @Override

    public Value F3(

            String key,

            Value defaultValue) {

        key.getClass();
        com.google.protobuf.MapFieldLite<
                String, Value> map = fp();
        // An absent key yields defaultValue unchanged. For example, F3("a", d) on an empty map
        // returns d. defaultValue itself is not null-checked.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    // Throws IllegalArgumentException when the key is absent.
    @Override

    public Value N1(

            String key) {

        key.getClass();
        com.google.protobuf.MapFieldLite<
                String, Value> map = fp();
        // Unlike F3, an absent key is an error here, not a null result.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * The ByteBuffer, byte[] and ByteString variants call parseFrom with DEFAULT_INSTANCE and
     * report malformed bytes as InvalidProtocolBufferException.
     */
    public static d1_2 rp(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d1_2 sp(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d1_2 tp(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d1_2 up(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d1_2 jp(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Go(DEFAULT_INSTANCE, input);
    }
    public static d1_2 kp(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Ho(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static d1_2 pp(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Mo(DEFAULT_INSTANCE, input);
    }
    public static d1_2 qp(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.No(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static d1_2 lp(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static d1_2 mp(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static d1_2 np(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Ko(DEFAULT_INSTANCE, input);
    }
    public static d1_2 op(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.Lo(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * hp starts a builder from DEFAULT_INSTANCE, and ip starts one from the prototype's content.
     */
    public static d1_2.b_2 hp() {
        return (d1_2.b_2) DEFAULT_INSTANCE.Wn();
    }

    public static d1_2.b_2 ip(d1_2 prototype) {
        return (d1_2.b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every read on the builder delegates to its current instance, and every write calls oo() and
     * then edits that instance's map through ep().
     */
    public static final class b_2 extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    d1_2, d1_2.b_2> implements

            e1_2 {
        private b_2() {
            super(DEFAULT_INSTANCE);
        }

        @Override

        public int F() {
            // instance.o1() already returns a read-only view, so the size matches the instance's
            // entry count.
            return instance.o1().size();
        }
        @Override

        public boolean p1(
                String key) {

            key.getClass();
            return instance.o1().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Value> getFields() {
            return o1();
        }

        @Override

        public Map<String, Value> o1() {
            // This wraps the instance's read-only view once more, so callers cannot write through
            // it either.
            return Collections.unmodifiableMap(
                    instance.o1());
        }

        @Override

        public Value F3(

                String key,

                Value defaultValue) {

            key.getClass();
            Map<String, Value> map = instance.o1();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override

        public Value N1(

                String key) {

            key.getClass();
            Map<String, Value> map = instance.o1();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public d1_2.b_2 yo() {
            // oo() runs before each edit of instance. Clearing an empty map leaves zero entries,
            // and the builder is still returned for chaining.
            oo();
            ((d1_2) instance).ep()
                    .clear();
            return this;
        }

        public d1_2.b_2 Bo(

                String key) {

            // A null key throws before oo() and before the map is touched. Removing a key that is
            // absent changes nothing.
            key.getClass();
            oo();
            ((d1_2) instance).ep()
                    .remove(key);
            return this;
        }

        public d1_2.b_2 Ao(

                String key,
                Value value) {

            // Both null checks run before any state changes, so a rejected put leaves the builder
            // as it was. Putting an existing key replaces its value.
            key.getClass();
            value.getClass();
            oo();
            ((d1_2) instance).ep()
                    .put(key, value);
            return this;
        }

        public d1_2.b_2 zo(

                Map<String, Value> values) {
            // Every entry of values is copied in, and keys already present take the new values.
            oo();
            ((d1_2) instance).ep()
                    .putAll(values);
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
                // Fresh empty message that the runtime fills during parsing or building.
                return new d1_2();
            }
            case NEW_BUILDER: {
                return new d1_2.b_2();
            }
            case BUILD_MESSAGE_INFO: {
                // Pairs the Java field name fields_ with its entry prototype, so the runtime can
                // reach the field when encoding and decoding.
                Object[] objects = new Object[] {
                        "fields_",
                        c_2.a,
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
                    Parser<d1_2> parser =
                            PARSER;
                    // Double-checked locking: a first unlocked read of the volatile PARSER, then a
                    // second read under the class lock, so only one parser is created even when
                    // threads race.
                    if (parser == null) {
                        synchronized (d1_2.class) {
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
    private static final d1_2 DEFAULT_INSTANCE;
    static {
        // Built and registered in the static initializer, so DEFAULT_INSTANCE is ready before any
        // parse or builder call uses it.
        d1_2 defaultInstance = new d1_2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                d1_2.class, defaultInstance);
    }

    public static d1_2 dp() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that a thread reading PARSER outside the lock sees a fully built parser.
     */
    private static volatile Parser<d1_2> PARSER;

    public static Parser<d1_2> vp() {
        // getParserForType reaches the GET_PARSER case above and returns the same shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
