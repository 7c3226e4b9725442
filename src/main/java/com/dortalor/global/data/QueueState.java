package com.dortalor.global.data;

public final class QueueState extends
    com.google.protobuf.GeneratedMessageLite<
        QueueState, QueueState.Builder> implements
    QueueStateOrBuilder {
  private QueueState() {
    locations_ = emptyProtobufList();
  }
  public static final int LOCATIONS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<String> locations_;
  /**
   * <code>repeated string locations = 1;</code>
   * @return A list containing the locations.
   */
  @Override
  public java.util.List<String>
      getLocationsList() {
    return locations_;
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @return The count of locations.
   */
  @Override
  public int getLocationsCount() {
    return locations_.size();
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param index The index of the element to return.
   * @return The locations at the given index.
   */
  @Override
  public String getLocations(int index) {
    return locations_.get(index);
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the locations at the given index.
   */
  @Override
  public com.google.protobuf.ByteString
      getLocationsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        locations_.get(index));
  }
  private void ensureLocationsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = locations_;
    if (!tmp.isModifiable()) {
      locations_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param index The index to set the value at.
   * @param value The locations to set.
   */
  private void setLocations(
      int index, String value) {
    value.getClass();
  ensureLocationsIsMutable();
    locations_.set(index, value);
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param value The locations to add.
   */
  private void addLocations(
      String value) {
    value.getClass();
  ensureLocationsIsMutable();
    locations_.add(value);
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param values The locations to add.
   */
  private void addAllLocations(
      Iterable<String> values) {
    ensureLocationsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, locations_);
  }
  /**
   * <code>repeated string locations = 1;</code>
   */
  private void clearLocations() {
    locations_ = emptyProtobufList();
  }
  /**
   * <code>repeated string locations = 1;</code>
   * @param value The bytes of the locations to add.
   */
  private void addLocationsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureLocationsIsMutable();
    locations_.add(value.toStringUtf8());
  }

  public static final int STARTINDEX_FIELD_NUMBER = 2;
  private int startIndex_;
  /**
   * <code>int32 startIndex = 2;</code>
   * @return The startIndex.
   */
  @Override
  public int getStartIndex() {
    return startIndex_;
  }
  /**
   * <code>int32 startIndex = 2;</code>
   * @param value The startIndex to set.
   */
  private void setStartIndex(int value) {
    
    startIndex_ = value;
  }
  /**
   * <code>int32 startIndex = 2;</code>
   */
  private void clearStartIndex() {
    
    startIndex_ = 0;
  }

  public static final int STARTPOSITIONMS_FIELD_NUMBER = 3;
  private long startPositionMs_;
  /**
   * <code>int64 startPositionMs = 3;</code>
   * @return The startPositionMs.
   */
  @Override
  public long getStartPositionMs() {
    return startPositionMs_;
  }
  /**
   * <code>int64 startPositionMs = 3;</code>
   * @param value The startPositionMs to set.
   */
  private void setStartPositionMs(long value) {
    
    startPositionMs_ = value;
  }
  /**
   * <code>int64 startPositionMs = 3;</code>
   */
  private void clearStartPositionMs() {
    
    startPositionMs_ = 0L;
  }

  public static QueueState parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QueueState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueueState parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QueueState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueueState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QueueState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueueState parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static QueueState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QueueState parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static QueueState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QueueState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static QueueState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(QueueState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code QueueState}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QueueState, Builder> implements
      QueueStateOrBuilder {
    // Construct using QueueState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated string locations = 1;</code>
     * @return A list containing the locations.
     */
    @Override
    public java.util.List<String>
        getLocationsList() {
      return java.util.Collections.unmodifiableList(
          instance.getLocationsList());
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @return The count of locations.
     */
    @Override
    public int getLocationsCount() {
      return instance.getLocationsCount();
    }/**
     * <code>repeated string locations = 1;</code>
     * @param index The index of the element to return.
     * @return The locations at the given index.
     */
    @Override
    public String getLocations(int index) {
      return instance.getLocations(index);
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the locations at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
        getLocationsBytes(int index) {
      return instance.getLocationsBytes(index);
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @param index The index to set the value at.
     * @param value The locations to set.
     * @return This builder for chaining.
     */
    public Builder setLocations(
        int index, String value) {
      copyOnWrite();
      instance.setLocations(index, value);
      return this;
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @param value The locations to add.
     * @return This builder for chaining.
     */
    public Builder addLocations(
        String value) {
      copyOnWrite();
      instance.addLocations(value);
      return this;
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @param values The locations to add.
     * @return This builder for chaining.
     */
    public Builder addAllLocations(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllLocations(values);
      return this;
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocations() {
      copyOnWrite();
      instance.clearLocations();
      return this;
    }
    /**
     * <code>repeated string locations = 1;</code>
     * @param value The bytes of the locations to add.
     * @return This builder for chaining.
     */
    public Builder addLocationsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addLocationsBytes(value);
      return this;
    }

    /**
     * <code>int32 startIndex = 2;</code>
     * @return The startIndex.
     */
    @Override
    public int getStartIndex() {
      return instance.getStartIndex();
    }
    /**
     * <code>int32 startIndex = 2;</code>
     * @param value The startIndex to set.
     * @return This builder for chaining.
     */
    public Builder setStartIndex(int value) {
      copyOnWrite();
      instance.setStartIndex(value);
      return this;
    }
    /**
     * <code>int32 startIndex = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartIndex() {
      copyOnWrite();
      instance.clearStartIndex();
      return this;
    }

    /**
     * <code>int64 startPositionMs = 3;</code>
     * @return The startPositionMs.
     */
    @Override
    public long getStartPositionMs() {
      return instance.getStartPositionMs();
    }
    /**
     * <code>int64 startPositionMs = 3;</code>
     * @param value The startPositionMs to set.
     * @return This builder for chaining.
     */
    public Builder setStartPositionMs(long value) {
      copyOnWrite();
      instance.setStartPositionMs(value);
      return this;
    }
    /**
     * <code>int64 startPositionMs = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartPositionMs() {
      copyOnWrite();
      instance.clearStartPositionMs();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QueueState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "locations_",
            "startIndex_",
            "startPositionMs_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u021a\u0002" +
              "\u0004\u0003\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<QueueState> parser = PARSER;
        if (parser == null) {
          synchronized (QueueState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QueueState>(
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


  private static final QueueState DEFAULT_INSTANCE;
  static {
    QueueState defaultInstance = new QueueState();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QueueState.class, defaultInstance);
  }

  public static QueueState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<QueueState> PARSER;

  public static com.google.protobuf.Parser<QueueState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
