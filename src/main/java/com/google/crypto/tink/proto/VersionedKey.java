package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKey extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        VersionedKey, VersionedKey.VersionedKeyBuilder> implements
    AesCtrKeyOrBuilder {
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
  private AesCtrParams params_;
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
  public AesCtrParams getParams() {
    return params_ == null ? AesCtrParams.getDefaultInstance() : params_;
  }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  private void setParams(AesCtrParams value) {
    value.getClass();
  params_ = value;
    
    }
  /**
   * <pre>
   * The key parameters.
   * </pre>
   */
  private void mergeParams(AesCtrParams value) {
    value.getClass();
  if (params_ != null &&
        params_ != AesCtrParams.getDefaultInstance()) {
      params_ =
        AesCtrParams.newBuilder(params_).mergeFrom(value).buildPartial();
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
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKey parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseDelimitedFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VersionedKeyBuilder newBuilder() {
    return (VersionedKeyBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static VersionedKeyBuilder newBuilder(VersionedKey prototype) {
    return (VersionedKeyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class VersionedKeyBuilder extends
      GeneratedMessageLite.Builder<
          VersionedKey, VersionedKeyBuilder> implements
      AesCtrKeyOrBuilder {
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
      return instance.getVersion();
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
      copyOnWrite();
      ((VersionedKey) this.instance).setVersion(value);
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
      copyOnWrite();
      ((VersionedKey) this.instance).clearVersion();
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
      return instance.getKeyValue();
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
      copyOnWrite();
      ((VersionedKey) this.instance).setKeyValue(value);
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
      copyOnWrite();
      ((VersionedKey) this.instance).clearKeyValue();
      return this;
    }

    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    @Override
    public boolean hasParams() {
      return instance.hasParams();
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    @Override
    public AesCtrParams getParams() {
      return instance.getParams();
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder setParams(AesCtrParams value) {
      copyOnWrite();
      ((VersionedKey) this.instance).setParams(value);
      return this;
      }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder setParams(
        AesCtrParams.Builder builderForValue) {
      copyOnWrite();
      ((VersionedKey) this.instance).setParams(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder mergeParams(AesCtrParams value) {
      copyOnWrite();
      ((VersionedKey) this.instance).mergeParams(value);
      return this;
      }
    /**
     * <pre>
     * The key parameters.
     * </pre>
     */
    public VersionedKeyBuilder clearParams() {  copyOnWrite();
      ((VersionedKey) this.instance).clearParams();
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
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\n\u0003\t";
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
