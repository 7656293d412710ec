/*
 * Holds an ordered list of e2_2 messages under field number 1 and a boolean under field number 2,
 * as a protobuf-lite message. Readers return the current list and flag, while changes are made
 * through the nested builder b_2, whose setters forward to private mutators on the message. Those
 * list mutators call pp first, so a list still shared with another instance is copied before it is
 * altered. The static parse methods all start from the registered DEFAULT_INSTANCE, and
 * dynamicMethod answers the runtime's requests for new instances, builders, the field layout and
 * the lazily created parser.
 */
package com.google.firestore.v1;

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

public final class u_2 extends GeneratedMessageLite<u_2, u_2.b_2>
  implements
    v_2 {
  private u_2() {
    // Starts with the shared empty list; pp swaps in a mutable copy on the first change.
    values_ = GeneratedMessageLite.emptyProtobufList();
  }

  public static final int VALUES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<e2_2> values_;

  @Override
  public List<e2_2> F1() {
    // Returns the backing list itself; only the builder's F1 wraps it as unmodifiable.
    return values_;
  }

  public List<? extends f2_2> sp() {
    return values_;
  }

  @Override
  public int k0() {
    return values_.size();
  }

  @Override
  public e2_2 J1(int index) {
    return values_.get(index);
  }

  public f2_2 rp(int index) {
    return values_.get(index);
  }

  // Copies the shared list before the first change.
  private void pp() {
    // With the initial empty list, which is not modifiable, the first mp call copies it and then
    // adds; a second mp finds the copy modifiable and skips this step, so a list still shared with
    // another instance is never changed in place.
    Internal.ProtobufList<e2_2> tmp = values_;
    if (!tmp.isModifiable()) {
      values_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void Kp(int index, e2_2 value) {
    // Throws NullPointerException on a null value before pp runs, so a rejected null leaves the
    // list untouched.
    value.getClass();
    pp();
    // index must lie in 0..size-1; set replaces the element there without changing the size.
    values_.set(index, value);
  }

  private void mp(e2_2 value) {
    value.getClass();
    pp();
    values_.add(value);
  }

  private void lp(int index, e2_2 value) {
    value.getClass();
    pp();
    // Here index may also equal size: for a list of 3, lp(3, v) appends v, and lp(0, v) shifts the
    // other three up by one.
    values_.add(index, value);
  }

  private void kp(Iterable<? extends e2_2> values) {
    pp();
    com.google.protobuf.AbstractMessageLite.addAll(values, values_);
  }

  private void op() {
    // Swaps in the empty list instead of clearing, so a list still shared elsewhere keeps its
    // elements.
    values_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void Ip(int index) {
    pp();
    // Later elements shift down: removing index 1 from [a, b, c] leaves [a, c].
    values_.remove(index);
  }

  public static final int BEFORE_FIELD_NUMBER = 2;
  private boolean before_;

  @Override
  public boolean Nd() {
    return before_;
  }

  private void Jp(boolean value) {

    before_ = value;
  }

  private void np() {

    // Resets the flag to false, the value a new instance starts with.
    before_ = false;
  }

  public static u_2 Dp(ByteBuffer data) throws InvalidProtocolBufferException {
    // Every parse overload uses DEFAULT_INSTANCE as its template, which the static block sets
    // during class initialization, before any of these methods can run.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static u_2 Ep(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static u_2 xp(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static u_2 yp(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static u_2 Fp(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static u_2 Gp(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static u_2 Bp(InputStream input) throws IOException {
    return GeneratedMessageLite.Mo(DEFAULT_INSTANCE, input);
  }

  public static u_2 Cp(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.No(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static u_2 vp(InputStream input) throws IOException {
    return GeneratedMessageLite.Go(DEFAULT_INSTANCE, input);
  }

  public static u_2 wp(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.Ho(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static u_2 zp(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.Ko(DEFAULT_INSTANCE, input);
  }

  public static u_2 Ap(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.Lo(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from DEFAULT_INSTANCE, so a new builder holds an empty list and false.
   */
  public static b_2 tp() {
    return DEFAULT_INSTANCE.Wn();
  }

  /**
   * Starts the builder from prototype's values instead of the defaults.
   */
  public static b_2 up(u_2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class b_2
      extends GeneratedMessageLite.Builder<
        u_2, u_2.b_2>
      implements
        v_2 {
    private b_2() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public List<e2_2> F1() {
      // Wraps the list so a caller of the builder can change it only through the setters below.
      return Collections.unmodifiableList(
          Y.F1());
    }

    @Override
    public int k0() {
      return Y.k0();
    }

    @Override
    public e2_2 J1(int index) {
      return Y.J1(index);
    }

    public b_2 Io(
        int index, e2_2 value) {
      // oo is called before every mutator in this builder, and the cast Y then receives the
      // change.
      oo();
      ((u_2) Y).Kp(index, value);
      return this;
    }

    public b_2 Ho(
        int index, e2_2.b_2 builderForValue) {
      oo();
      ((u_2) Y).Kp(index,
          builderForValue.build());
      return this;
    }

    public b_2 Co(e2_2 value) {
      oo();
      ((u_2) Y).mp(value);
      return this;
    }

    public b_2 Ao(
        int index, e2_2 value) {
      oo();
      ((u_2) Y).lp(index, value);
      return this;
    }

    public b_2 Bo(
        e2_2.b_2 builderForValue) {
      oo();
      ((u_2) Y).mp(builderForValue.build());
      return this;
    }

    public b_2 zo(
        int index, e2_2.b_2 builderForValue) {
      oo();
      ((u_2) Y).lp(index,
          builderForValue.build());
      return this;
    }

    public b_2 yo(
        Iterable<? extends e2_2> values) {
      oo();
      ((u_2) Y).kp(values);
      return this;
    }

    public b_2 Eo() {
      oo();
      ((u_2) Y).op();
      return this;
    }

    public b_2 Fo(int index) {
      oo();
      ((u_2) Y).Ip(index);
      return this;
    }

    @Override
    public boolean Nd() {
      return ((u_2) Y).Nd();
    }

    public b_2 Go(boolean value) {
      oo();
      ((u_2) Y).Jp(value);
      return this;
    }

    public b_2 Do() {
      oo();
      ((u_2) Y).np();
      return this;
    }

  }

  @Override
  @SuppressWarnings({
    "unchecked",
    "fallthrough",
    "checkstyle:velocity",
  })
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new u_2();
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case BUILD_MESSAGE_INFO: {
          // Names the two backing fields, with e2_2.class after values_ as the element type of the
          // repeated field.
          Object[] objects = new Object[] {
            "values_",
            e2_2.class,
            "before_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER: several first callers may see null, but
        // only the one that still reads null under the lock creates the parser, and the volatile
        // write makes it visible to the others.
        Parser<u_2> parser = PARSER;
        if (parser == null) {
          synchronized (u_2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<u_2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports the message as initialized in every case; the matching set case below stores
      // nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any method kind not handled above ends here.
    throw new UnsupportedOperationException();
  }


  private static final u_2 DEFAULT_INSTANCE;
  static {
    // Registered during class initialization so the runtime can look up the default instance for
    // u_2.
    DEFAULT_INSTANCE = new u_2();
    GeneratedMessageLite.registerDefaultInstance(
      u_2.class, DEFAULT_INSTANCE);
  }

  public static u_2 qp() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<u_2> PARSER;

  public static Parser<u_2> Hp() {
    // Returns the same parser that the GET_PARSER case creates lazily.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
