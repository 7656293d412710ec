package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKey extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKey, VersionedKey.VersionedKeyBuilder> implements
    VersionedKeyOrBuilder {
  private VersionedKey() {
    keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * <pre>
   * The version of this key.
   * </pre>
   *
   * @return The version.
   */
  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * The version of this key.
   * </pre>
   *
   * @param value The version to set.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  /**
   * <pre>
   * The version of this key.
   * </pre>
   */
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
  /**
   * <pre>
   * The key value bytes.
   * </pre>
   *
   * @return The keyValue.
   */
  @Override
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * <pre>
   * The key value bytes.
   * </pre>
   *
   * @param value The keyValue to set.
   */
  private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
    value.getClass();
  
    keyValue_ = value;
  }
  /**
   * <pre>
   * The key value bytes.
   * </pre>
   */
  private void clearKeyValue() {
    
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static final int PARAMS_FIELD_NUMBER = 3;
  private KeyParams params_;
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  @Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  @Override
  public KeyParams getParams() {
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  private void setParams(KeyParams value) {
    value.getClass();
  params_ = value;
    
    }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  private void mergeParams(KeyParams value) {
    value.getClass();
  if (params_ != null &&
        params_ != KeyParams.getDefaultInstance()) {
      params_ =
        KeyParams.newBuilder(params_).mergeFrom(value).G2();
    } else {
      params_ = value;
    }
    
  }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  private void clearParams() {  params_ = null;
    
  }

  public static VersionedKey parseFrom(
      ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VersionedKey parseFrom(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKey parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VersionedKey parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKey parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.W1(
        DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.X1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKey parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.P1(DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseDelimitedFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.Q1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.U1(
        DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.V1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VersionedKeyBuilder newBuilder() {
    return (VersionedKeyBuilder) DEFAULT_INSTANCE.j1();
  }
  public static VersionedKeyBuilder newBuilder(VersionedKey prototype) {
    return (VersionedKeyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class VersionedKeyBuilder extends
      GeneratedMessageLite.Builder<
          VersionedKey, VersionedKeyBuilder> implements
      VersionedKeyOrBuilder {
    // Construct using com.google.crypto.tink.proto.VersionedKey.newBuilder()
    private VersionedKeyBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The version of this key.
     * </pre>
     *
     * @return The version.
     */
    @Override
    public int getVersion() {
      return Y.getVersion();
    }
    /**
     * <pre>
     * The version of this key.
     * </pre>
     *
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public VersionedKeyBuilder setVersion(int value) {
      t1();
      ((VersionedKey) this.Y).setVersion(value);
      return this;
    }
    /**
     * <pre>
     * The version of this key.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public VersionedKeyBuilder clearVersion() {
      t1();
      ((VersionedKey) this.Y).clearVersion();
      return this;
    }

    /**
     * <pre>
     * The key value bytes.
     * </pre>
     *
     * @return The keyValue.
     */
    @Override
    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
      return Y.getKeyValue();
    }
    /**
     * <pre>
     * The key value bytes.
     * </pre>
     *
     * @param value The keyValue to set.
     * @return This builder for chaining.
     */
    public VersionedKeyBuilder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      t1();
      ((VersionedKey) this.Y).setKeyValue(value);
      return this;
    }
    /**
     * <pre>
     * The key value bytes.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public VersionedKeyBuilder clearKeyValue() {
      t1();
      ((VersionedKey) this.Y).clearKeyValue();
      return this;
    }

    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    @Override
    public boolean hasParams() {
      return Y.hasParams();
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    @Override
    public KeyParams getParams() {
      return Y.getParams();
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder setParams(KeyParams value) {
      t1();
      ((VersionedKey) this.Y).setParams(value);
      return this;
      }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder setParams(
        KeyParams.KeyParamsBuilder builderForValue) {
      t1();
      ((VersionedKey) this.Y).setParams(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder mergeParams(KeyParams value) {
      t1();
      ((VersionedKey) this.Y).mergeParams(value);
      return this;
      }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder clearParams() {  t1();
      ((VersionedKey) this.Y).clearParams();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKey();
      }
      case NEW_BUILDER: {
        return new VersionedKeyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
            "params_",
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.crypto.tink.shaded.protobuf.Parser<VersionedKey> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKey.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final VersionedKey DEFAULT_INSTANCE;
  static {
    VersionedKey defaultInstance = new VersionedKey();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VersionedKey.class, defaultInstance);
  }

  public static VersionedKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<VersionedKey> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<VersionedKey> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
