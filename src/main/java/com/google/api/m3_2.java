/*
 * A protobuf lite message whose only field is rules_ (field number 1), a repeated list of k3_2
 * elements, together with its builder b_2. Each builder mutator calls copyOnWrite and then one
 * private list helper on the wrapped instance. Each helper that edits the list in place first
 * calls mp, so a read-only list is swapped for a writable copy before it changes. The static
 * methods hand the shared DEFAULT_INSTANCE to GeneratedMessageLite for builders and for reading
 * streams, buffers and arrays. dynamicMethod answers the runtime's requests for new instances,
 * builders, the field layout and a lazily created parser.
 */
package com.google.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class m3_2 extends com.google.protobuf.GeneratedMessageLite<m3_2, m3_2.b_2> implements n3_2 {
    /**
     * The empty prototype, assigned once in the static block and registered there; builders, the
     * parse helpers and the parser all start from it.
     */
    private static final m3_2 DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request; volatile, so a thread that reads it outside the lock
     * sees a fully built parser.
     */
    private static volatile Parser<m3_2> PARSER;
    public static final int RULES_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, which is not modifiable, so the first add, set or remove
     * must go through mp to get a copy.
     */
    private Internal.ProtobufList<k3_2> rules_ = GeneratedMessageLite.emptyProtobufList();

    public static final class b_2 extends com.google.protobuf.GeneratedMessageLite.Builder<m3_2, b_2> implements n3_2 {
        private b_2() {
            // The builder begins wrapping the shared default, which is why every mutator below
            // calls copyOnWrite before touching the instance.
            super(m3_2.DEFAULT_INSTANCE);
        }

        /**
         * Inserts at index and shifts later elements right; index must lie between 0 and the
         * current size.
         */
        public b_2 Ao(int index, k3_2 value) {
            copyOnWrite();
            ((m3_2) this.instance).jp(index, value);
            return this;
        }

        public b_2 Bo(k3_2.b_2 builderForValue) {
            copyOnWrite();
            ((m3_2) this.instance).kp(builderForValue.build());
            return this;
        }

        @Override
        public List<k3_2> C() {
            // Wrapped as unmodifiable so callers cannot edit the list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(((m3_2) this.instance).C());
        }

        public b_2 Co(k3_2 value) {
            copyOnWrite();
            ((m3_2) this.instance).kp(value);
            return this;
        }

        /**
         * Empties the list by swapping in the shared empty list, not by clearing the current one.
         */
        public b_2 Do() {
            copyOnWrite();
            ((m3_2) this.instance).lp();
            return this;
        }

        /**
         * Removes the element at index; an index outside 0 to size minus 1 throws from the list.
         */
        public b_2 Eo(int index) {
            copyOnWrite();
            ((m3_2) this.instance).Fp(index);
            return this;
        }

        /**
         * Replaces the element at index with the message built from builderForValue at the time of
         * this call.
         */
        public b_2 Fo(int index, k3_2.b_2 builderForValue) {
            copyOnWrite();
            ((m3_2) this.instance).Gp(index, builderForValue.build());
            return this;
        }

        public b_2 Go(int index, k3_2 value) {
            copyOnWrite();
            ((m3_2) this.instance).Gp(index, value);
            return this;
        }

        /**
         * Appends every element of values in iteration order.
         */
        public b_2 yo(Iterable<? extends k3_2> values) {
            copyOnWrite();
            ((m3_2) this.instance).ip(values);
            return this;
        }

        public b_2 zo(int index, k3_2.b_2 builderForValue) {
            copyOnWrite();
            ((m3_2) this.instance).jp(index, builderForValue.build());
            return this;
        }

        @Override
        public k3_2 w(int index) {
            return this.instance.w(index);
        }

        @Override
        public int x() {
            return this.instance.x();
        }
    }

    static {
        m3_2 defaultInstance = new m3_2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(m3_2.class, defaultInstance);
    }

    private m3_2() {
    }

    private void Fp(int index) {
        mp();
        this.rules_.remove(index);
    }

    /**
     * Overwrites an existing slot; unlike add, index must already hold an element, so it must be
     * below size.
     */
    private void Gp(int index, k3_2 value) {
        // Throws NullPointerException on a null value before the list is copied or changed, so
        // null never enters rules_.
        value.getClass();
        mp();
        this.rules_.set(index, value);
    }

    private void ip(Iterable<? extends k3_2> values) {
        mp();
        // The list is made writable first, so the library addAll can append straight into rules_.
        com.google.protobuf.AbstractMessageLite.addAll(values, this.rules_);
    }

    private void jp(int index, k3_2 value) {
        value.getClass();
        mp();
        this.rules_.add(index, value);
    }

    private void kp(k3_2 value) {
        value.getClass();
        mp();
        this.rules_.add(value);
    }

    // Replaces a shared, read-only list with a writable copy before the first change.
    private void mp() {
        Internal.ProtobufList<k3_2> tmp = this.rules_;
        // On a new message rules_ is the shared empty list, so the first kp makes the copy; later
        // writes find it modifiable and skip the copy.
        if (!tmp.isModifiable()) {
            this.rules_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void lp() {
        // Assigning a fresh empty list leaves untouched any list another message may still hold;
        // the next write copies it again through mp.
        this.rules_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static m3_2 np() {
        return DEFAULT_INSTANCE;
    }

    public static b_2 qp() {
        return (b_2) DEFAULT_INSTANCE.Wn();
    }

    public static b_2 rp(m3_2 prototype) {
        // Returns a builder that starts with the contents of prototype.
        return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every static overload from here to zp passes DEFAULT_INSTANCE and its input, with an
     * optional extension registry, to a GeneratedMessageLite helper and reports failure through
     * the declared exception.
     */
    public static m3_2 sp(InputStream input) throws IOException {
        return GeneratedMessageLite.Go(DEFAULT_INSTANCE, input);
    }

    public static m3_2 tp(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.Ho(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static m3_2 up(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Io(DEFAULT_INSTANCE, data);
    }

    public static m3_2 vp(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Jo(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static m3_2 wp(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.Ko(DEFAULT_INSTANCE, input);
    }

    public static m3_2 xp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.Lo(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static m3_2 Ap(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Oo(DEFAULT_INSTANCE, data);
    }

    public static m3_2 Bp(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Po(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static m3_2 Cp(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Qo(DEFAULT_INSTANCE, data);
    }

    public static m3_2 Dp(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Ro(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static m3_2 yp(InputStream input) throws IOException {
        return GeneratedMessageLite.Mo(DEFAULT_INSTANCE, input);
    }

    public static m3_2 zp(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.No(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<m3_2> Ep() {
        // Returns the parser that dynamicMethod lazily creates and caches in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public List<k3_2> C() {
        return this.rules_;
    }

    public l3_2 op(int index) {
        // Same element as w(index), typed as l3_2.
        return this.rules_.get(index);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<m3_2> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new m3_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // Lists the field name and element class so the runtime can read and write rules_
                // without handwritten code.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"rules_", k3_2.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                // Double-checked locking: the first caller sees null, takes the class lock, checks
                // again and publishes one parser; later callers return PARSER without locking.
                if (parser == null) {
                    synchronized (m3_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance reports itself initialized, so the runtime's initialization check
                // never fails for this type.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the answer above is fixed.
                return null;
            default:
                // Any other request kind is not handled by this type.
                throw new UnsupportedOperationException();
        }
    }

    public List<? extends l3_2> pp() {
        // The same backing list as C(), under a wildcard type of l3_2.
        return this.rules_;
    }

    @Override
    public k3_2 w(int index) {
        return this.rules_.get(index);
    }

    @Override
    public int x() {
        // Counts elements in rules_; 0 for the default instance.
        return this.rules_.size();
    }
}
