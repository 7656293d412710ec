package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class RegistryConfig extends
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        RegistryConfig, RegistryConfig.RegistryConfigBuilder> implements
    RegistryConfigOrBuilder {
  private RegistryConfig() {
    configName_ = "";
    entry_ = emptyProtobufList();
  }
  public static final int CONFIG_NAME_FIELD_NUMBER = 1;
  private String configName_;
  /**
   * <pre>
   * The identifier of the configuration.
   * </pre>
   *
   * @return The configName.
   */
  @Override
  
  public String getConfigName() {
    return configName_;
  }
  /**
   * <pre>
   * The identifier of the configuration.
   * </pre>
   *
   * @return The bytes for configName.
   */
  @Override
  
  public com.google.crypto.tink.shaded.protobuf.ByteString
      getConfigNameBytes() {
    return com.google.crypto.tink.shaded.protobuf.ByteString.copyFromUtf8(configName_);
  }
  /**
   * <pre>
   * The identifier of the configuration.
   * </pre>
   *
   * @param value The configName to set.
   */
  private void setConfigName(
      String value) {
    value.getClass();
  
    configName_ = value;
  }
  /**
   * <pre>
   * The identifier of the configuration.
   * </pre>
   */
  private void clearConfigName() {
    
    configName_ = getDefaultInstance().getConfigName();
  }
  /**
   * <pre>
   * The identifier of the configuration.
   * </pre>
   *
   * @param value The bytes for configName to set.
   */
  private void setConfigNameBytes(
      com.google.crypto.tink.shaded.protobuf.ByteString value) {
    com.google.crypto.tink.shaded.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    configName_ = value.toStringUtf8();
  }

  public static final int ENTRY_FIELD_NUMBER = 2;
  private com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList<
      KeyTypeEntry> entry_;
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  @Override
  public List<KeyTypeEntry> getEntryList() {
    return entry_;
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  public List<? extends KeyTypeEntryOrBuilder> 
      getEntryOrBuilderList() {
    return entry_;
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  @Override
  public int getEntryCount() {
    return entry_.size();
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  @Override
  public KeyTypeEntry getEntry(int index) {
    return entry_.get(index);
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  public KeyTypeEntryOrBuilder getEntryOrBuilder(
      int index) {
    return entry_.get(index);
  }
  private void ensureEntryIsMutable() {
    com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList<
        KeyTypeEntry> tmp = entry_;
    if (!tmp.isModifiable()) {
      entry_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void setEntry(
      int index, KeyTypeEntry value) {
    value.getClass();
  ensureEntryIsMutable();
    entry_.set(index, value);
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void addEntry(KeyTypeEntry value) {
    value.getClass();
  ensureEntryIsMutable();
    entry_.add(value);
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void addEntry(
      int index, KeyTypeEntry value) {
    value.getClass();
  ensureEntryIsMutable();
    entry_.add(index, value);
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void addAllEntry(
      Iterable<? extends KeyTypeEntry> values) {
    ensureEntryIsMutable();
    com.google.crypto.tink.shaded.protobuf.AbstractMessageLite.addAll(
        values, entry_);
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void clearEntry() {
    entry_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Supported key type entries.
   * </pre>
   */
  private void removeEntry(int index) {
    ensureEntryIsMutable();
    entry_.remove(index);
  }

  public static RegistryConfig parseFrom(
      ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RegistryConfig parseFrom(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RegistryConfig parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RegistryConfig parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RegistryConfig parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RegistryConfig parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RegistryConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.W1(
        DEFAULT_INSTANCE, input);
  }
  public static RegistryConfig parseFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.X1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RegistryConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.P1(DEFAULT_INSTANCE, input);
  }
  public static RegistryConfig parseDelimitedFrom(
      InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.Q1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RegistryConfig parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.U1(
        DEFAULT_INSTANCE, input);
  }
  public static RegistryConfig parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.V1(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RegistryConfigBuilder newBuilder() {
    return (RegistryConfigBuilder) DEFAULT_INSTANCE.j1();
  }
  public static RegistryConfigBuilder newBuilder(RegistryConfig prototype) {
    return (RegistryConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RegistryConfigBuilder extends
      GeneratedMessageLite.Builder<
          RegistryConfig, RegistryConfigBuilder> implements
      RegistryConfigOrBuilder {
    // Construct using com.google.crypto.tink.proto.RegistryConfig.newBuilder()
    private RegistryConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The identifier of the configuration.
     * </pre>
     *
     * @return The configName.
     */
    @Override
    public String getConfigName() {
      return Y.getConfigName();
    }
    /**
     * <pre>
     * The identifier of the configuration.
     * </pre>
     *
     * @return The bytes for configName.
     */
    @Override
    public com.google.crypto.tink.shaded.protobuf.ByteString getConfigNameBytes() {
      return Y.getConfigNameBytes();
    }
    /**
     * <pre>
     * The identifier of the configuration.
     * </pre>
     *
     * @param value The configName to set.
     * @return This builder for chaining.
     */
    public RegistryConfigBuilder setConfigName(
        String value) {
      t1();
      ((RegistryConfig) this.Y).setConfigName(value);
      return this;
    }
    /**
     * <pre>
     * The identifier of the configuration.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public RegistryConfigBuilder clearConfigName() {
      t1();
      ((RegistryConfig) this.Y).clearConfigName();
      return this;
    }
    /**
     * <pre>
     * The identifier of the configuration.
     * </pre>
     *
     * @param value The bytes for configName to set.
     * @return This builder for chaining.
     */
    public RegistryConfigBuilder setConfigNameBytes(
        com.google.crypto.tink.shaded.protobuf.ByteString value) {
      t1();
      ((RegistryConfig) this.Y).setConfigNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    @Override
    public List<KeyTypeEntry> getEntryList() {
      return Collections.unmodifiableList(
          ((RegistryConfig) Y).getEntryList());
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    @Override
    public int getEntryCount() {
      return ((RegistryConfig) Y).getEntryCount();
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    @Override
    public KeyTypeEntry getEntry(int index) {
      return ((RegistryConfig) Y).getEntry(index);
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder setEntry(
        int index, KeyTypeEntry value) {
      t1();
      ((RegistryConfig) this.Y).setEntry(index, value);
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder setEntry(
        int index, KeyTypeEntry.KeyTypeEntryBuilder builderForValue) {
      t1();
      ((RegistryConfig) this.Y).setEntry(
          index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder addEntry(KeyTypeEntry value) {
      t1();
      ((RegistryConfig) this.Y).addEntry(value);
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder addEntry(
        int index, KeyTypeEntry value) {
      t1();
      ((RegistryConfig) this.Y).addEntry(index, value);
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder addEntry(
        KeyTypeEntry.KeyTypeEntryBuilder builderForValue) {
      t1();
      ((RegistryConfig) this.Y).addEntry(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder addEntry(
        int index, KeyTypeEntry.KeyTypeEntryBuilder builderForValue) {
      t1();
      ((RegistryConfig) this.Y).addEntry(
          index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder addAllEntry(
        Iterable<? extends KeyTypeEntry> values) {
      t1();
      ((RegistryConfig) this.Y).addAllEntry(
          values);
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder clearEntry() {
      t1();
      ((RegistryConfig) this.Y).clearEntry();
      return this;
    }
    /**
     * <pre>
     * Supported key type entries.
     * </pre>
     */
    public RegistryConfigBuilder removeEntry(int index) {
      t1();
      ((RegistryConfig) this.Y).removeEntry(index);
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
        return new RegistryConfig();
      }
      case NEW_BUILDER: {
        return new RegistryConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "configName_",
            "entry_",
            KeyTypeEntry.class,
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
        com.google.crypto.tink.shaded.protobuf.Parser<RegistryConfig> parser = PARSER;
        if (parser == null) {
          synchronized (RegistryConfig.class) {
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


  private static final RegistryConfig DEFAULT_INSTANCE;
  static {
    RegistryConfig defaultInstance = new RegistryConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RegistryConfig.class, defaultInstance);
  }

  public static RegistryConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<RegistryConfig> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<RegistryConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
