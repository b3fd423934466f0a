package com.google.ai.edge.gallery.proto;

public final class ChatMessageProto
    extends com.google.protobuf.GeneratedMessageLite<
        ChatMessageProto, ChatMessageProto.Builder> implements
    ChatMessageProtoOrBuilder {
  private ChatMessageProto() {
    messageType_ = "";
    content_ = "";
    accelerator_ = "";
  }
  public static final int MESSAGE_TYPE_FIELD_NUMBER = 1;
  private java.lang.String messageType_;
  /**
   * <code>string message_type = 1;</code>
   * @return The messageType.
   */
  @java.lang.Override
  public java.lang.String getMessageType() {
    return messageType_;
  }
  /**
   * <code>string message_type = 1;</code>
   * @return The bytes for messageType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMessageTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(messageType_);
  }
  /**
   * <code>string message_type = 1;</code>
   * @param value The messageType to set.
   */
  private void setMessageType(
      java.lang.String value) {
    value.getClass();
  
    messageType_ = value;
  }
  /**
   * <code>string message_type = 1;</code>
   */
  private void clearMessageType() {
    messageType_ = getDefaultInstance().getMessageType();
  }
  /**
   * <code>string message_type = 1;</code>
   * @param value The bytes for messageType to set.
   */
  private void setMessageTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    messageType_ = value.toStringUtf8();
    
  }

  public static final int CONTENT_FIELD_NUMBER = 2;
  private java.lang.String content_;
  /**
   * <code>string content = 2;</code>
   * @return The content.
   */
  @java.lang.Override
  public java.lang.String getContent() {
    return content_;
  }
  /**
   * <code>string content = 2;</code>
   * @return The bytes for content.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getContentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(content_);
  }
  /**
   * <code>string content = 2;</code>
   * @param value The content to set.
   */
  private void setContent(
      java.lang.String value) {
    value.getClass();
  
    content_ = value;
  }
  /**
   * <code>string content = 2;</code>
   */
  private void clearContent() {
    content_ = getDefaultInstance().getContent();
  }
  /**
   * <code>string content = 2;</code>
   * @param value The bytes for content to set.
   */
  private void setContentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    content_ = value.toStringUtf8();
    
  }

  public static final int SIDE_FIELD_NUMBER = 3;
  private int side_;
  /**
   * <code>ChatSideProto side = 3;</code>
   * @return The enum numeric value on the wire for side.
   */
  @java.lang.Override
  public int getSideValue() {
    return side_;
  }
  /**
   * <code>ChatSideProto side = 3;</code>
   * @return The side.
   */
  @java.lang.Override
  public com.google.ai.edge.gallery.proto.ChatSideProto getSide() {
    com.google.ai.edge.gallery.proto.ChatSideProto result = com.google.ai.edge.gallery.proto.ChatSideProto.forNumber(side_);
    return result == null ? com.google.ai.edge.gallery.proto.ChatSideProto.UNRECOGNIZED : result;
  }
  /**
   * <code>ChatSideProto side = 3;</code>
   * @param value The enum numeric value on the wire for side to set.
   */
  private void setSideValue(int value) {
    side_ = value;
  }
  /**
   * <code>ChatSideProto side = 3;</code>
   * @param value The side to set.
   */
  private void setSide(com.google.ai.edge.gallery.proto.ChatSideProto value) {
    side_ = value.getNumber();
    
  }
  /**
   * <code>ChatSideProto side = 3;</code>
   */
  private void clearSide() {
    side_ = 0;
  }

  public static final int LATENCY_MS_FIELD_NUMBER = 4;
  private float latencyMs_;
  /**
   * <code>float latency_ms = 4;</code>
   * @return The latencyMs.
   */
  @java.lang.Override
  public float getLatencyMs() {
    return latencyMs_;
  }
  /**
   * <code>float latency_ms = 4;</code>
   * @param value The latencyMs to set.
   */
  private void setLatencyMs(float value) {
    
    latencyMs_ = value;
  }
  /**
   * <code>float latency_ms = 4;</code>
   */
  private void clearLatencyMs() {
    
    latencyMs_ = 0F;
  }

  public static final int IS_MARKDOWN_FIELD_NUMBER = 5;
  private boolean isMarkdown_;
  /**
   * <code>bool is_markdown = 5;</code>
   * @return The isMarkdown.
   */
  @java.lang.Override
  public boolean getIsMarkdown() {
    return isMarkdown_;
  }
  /**
   * <code>bool is_markdown = 5;</code>
   * @param value The isMarkdown to set.
   */
  private void setIsMarkdown(boolean value) {
    
    isMarkdown_ = value;
  }
  /**
   * <code>bool is_markdown = 5;</code>
   */
  private void clearIsMarkdown() {
    
    isMarkdown_ = false;
  }

  public static final int ACCELERATOR_FIELD_NUMBER = 6;
  private java.lang.String accelerator_;
  /**
   * <code>string accelerator = 6;</code>
   * @return The accelerator.
   */
  @java.lang.Override
  public java.lang.String getAccelerator() {
    return accelerator_;
  }
  /**
   * <code>string accelerator = 6;</code>
   * @return The bytes for accelerator.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAcceleratorBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accelerator_);
  }
  /**
   * <code>string accelerator = 6;</code>
   * @param value The accelerator to set.
   */
  private void setAccelerator(
      java.lang.String value) {
    value.getClass();
  
    accelerator_ = value;
  }
  /**
   * <code>string accelerator = 6;</code>
   */
  private void clearAccelerator() {
    accelerator_ = getDefaultInstance().getAccelerator();
  }
  /**
   * <code>string accelerator = 6;</code>
   * @param value The bytes for accelerator to set.
   */
  private void setAcceleratorBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accelerator_ = value.toStringUtf8();
    
  }

  public static final int HIDE_SENDER_LABEL_FIELD_NUMBER = 7;
  private boolean hideSenderLabel_;
  /**
   * <code>bool hide_sender_label = 7;</code>
   * @return The hideSenderLabel.
   */
  @java.lang.Override
  public boolean getHideSenderLabel() {
    return hideSenderLabel_;
  }
  /**
   * <code>bool hide_sender_label = 7;</code>
   * @param value The hideSenderLabel to set.
   */
  private void setHideSenderLabel(boolean value) {
    
    hideSenderLabel_ = value;
  }
  /**
   * <code>bool hide_sender_label = 7;</code>
   */
  private void clearHideSenderLabel() {
    
    hideSenderLabel_ = false;
  }

  public static final int IN_PROGRESS_FIELD_NUMBER = 8;
  private boolean inProgress_;
  /**
   * <code>bool in_progress = 8;</code>
   * @return The inProgress.
   */
  @java.lang.Override
  public boolean getInProgress() {
    return inProgress_;
  }
  /**
   * <code>bool in_progress = 8;</code>
   * @param value The inProgress to set.
   */
  private void setInProgress(boolean value) {
    
    inProgress_ = value;
  }
  /**
   * <code>bool in_progress = 8;</code>
   */
  private void clearInProgress() {
    
    inProgress_ = false;
  }

  public static ChatMessageProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatMessageProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessageProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatMessageProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessageProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatMessageProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessageProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ChatMessageProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ChatMessageProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessageProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMessageProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ChatMessageProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ChatMessageProto prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ChatMessageProto}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ChatMessageProto, Builder> implements
      ChatMessageProtoOrBuilder {
    // Construct using com.google.ai.edge.gallery.proto.ChatMessageProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string message_type = 1;</code>
     * @return The messageType.
     */
    @java.lang.Override
    public java.lang.String getMessageType() {
      return instance.getMessageType();
    }
    /**
     * <code>string message_type = 1;</code>
     * @return The bytes for messageType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageTypeBytes() {
      return instance.getMessageTypeBytes();
    }
    /**
     * <code>string message_type = 1;</code>
     * @param value The messageType to set.
     * @return This builder for chaining.
     */
    public Builder setMessageType(
        java.lang.String value) {
      copyOnWrite();
      instance.setMessageType(value);
      return this;
    }
    /**
     * <code>string message_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessageType() {
      copyOnWrite();
      instance.clearMessageType();
      return this;
    }
    /**
     * <code>string message_type = 1;</code>
     * @param value The bytes for messageType to set.
     * @return This builder for chaining.
     */
    public Builder setMessageTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageTypeBytes(value);
      return this;
    }

    /**
     * <code>string content = 2;</code>
     * @return The content.
     */
    @java.lang.Override
    public java.lang.String getContent() {
      return instance.getContent();
    }
    /**
     * <code>string content = 2;</code>
     * @return The bytes for content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContentBytes() {
      return instance.getContentBytes();
    }
    /**
     * <code>string content = 2;</code>
     * @param value The content to set.
     * @return This builder for chaining.
     */
    public Builder setContent(
        java.lang.String value) {
      copyOnWrite();
      instance.setContent(value);
      return this;
    }
    /**
     * <code>string content = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearContent() {
      copyOnWrite();
      instance.clearContent();
      return this;
    }
    /**
     * <code>string content = 2;</code>
     * @param value The bytes for content to set.
     * @return This builder for chaining.
     */
    public Builder setContentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setContentBytes(value);
      return this;
    }

    /**
     * <code>ChatSideProto side = 3;</code>
     * @return The enum numeric value on the wire for side.
     */
    @java.lang.Override
    public int getSideValue() {
      return instance.getSideValue();
    }
    /**
     * <code>ChatSideProto side = 3;</code>
     * @param value The enum numeric value on the wire for side to set.
     * @return This builder for chaining.
     */
    public Builder setSideValue(int value) {
      copyOnWrite();
      instance.setSideValue(value);
      return this;
    }
    /**
     * <code>ChatSideProto side = 3;</code>
     * @return The side.
     */
    @java.lang.Override
    public com.google.ai.edge.gallery.proto.ChatSideProto getSide() {
      return instance.getSide();
    }
    /**
     * <code>ChatSideProto side = 3;</code>
     * @param value The side to set.
     * @return This builder for chaining.
     */
    public Builder setSide(com.google.ai.edge.gallery.proto.ChatSideProto value) {
      copyOnWrite();
      instance.setSide(value);
      return this;
    }
    /**
     * <code>ChatSideProto side = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSide() {
      copyOnWrite();
      instance.clearSide();
      return this;
    }

    /**
     * <code>float latency_ms = 4;</code>
     * @return The latencyMs.
     */
    @java.lang.Override
    public float getLatencyMs() {
      return instance.getLatencyMs();
    }
    /**
     * <code>float latency_ms = 4;</code>
     * @param value The latencyMs to set.
     * @return This builder for chaining.
     */
    public Builder setLatencyMs(float value) {
      copyOnWrite();
      instance.setLatencyMs(value);
      return this;
    }
    /**
     * <code>float latency_ms = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearLatencyMs() {
      copyOnWrite();
      instance.clearLatencyMs();
      return this;
    }

    /**
     * <code>bool is_markdown = 5;</code>
     * @return The isMarkdown.
     */
    @java.lang.Override
    public boolean getIsMarkdown() {
      return instance.getIsMarkdown();
    }
    /**
     * <code>bool is_markdown = 5;</code>
     * @param value The isMarkdown to set.
     * @return This builder for chaining.
     */
    public Builder setIsMarkdown(boolean value) {
      copyOnWrite();
      instance.setIsMarkdown(value);
      return this;
    }
    /**
     * <code>bool is_markdown = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsMarkdown() {
      copyOnWrite();
      instance.clearIsMarkdown();
      return this;
    }

    /**
     * <code>string accelerator = 6;</code>
     * @return The accelerator.
     */
    @java.lang.Override
    public java.lang.String getAccelerator() {
      return instance.getAccelerator();
    }
    /**
     * <code>string accelerator = 6;</code>
     * @return The bytes for accelerator.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAcceleratorBytes() {
      return instance.getAcceleratorBytes();
    }
    /**
     * <code>string accelerator = 6;</code>
     * @param value The accelerator to set.
     * @return This builder for chaining.
     */
    public Builder setAccelerator(
        java.lang.String value) {
      copyOnWrite();
      instance.setAccelerator(value);
      return this;
    }
    /**
     * <code>string accelerator = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccelerator() {
      copyOnWrite();
      instance.clearAccelerator();
      return this;
    }
    /**
     * <code>string accelerator = 6;</code>
     * @param value The bytes for accelerator to set.
     * @return This builder for chaining.
     */
    public Builder setAcceleratorBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAcceleratorBytes(value);
      return this;
    }

    /**
     * <code>bool hide_sender_label = 7;</code>
     * @return The hideSenderLabel.
     */
    @java.lang.Override
    public boolean getHideSenderLabel() {
      return instance.getHideSenderLabel();
    }
    /**
     * <code>bool hide_sender_label = 7;</code>
     * @param value The hideSenderLabel to set.
     * @return This builder for chaining.
     */
    public Builder setHideSenderLabel(boolean value) {
      copyOnWrite();
      instance.setHideSenderLabel(value);
      return this;
    }
    /**
     * <code>bool hide_sender_label = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearHideSenderLabel() {
      copyOnWrite();
      instance.clearHideSenderLabel();
      return this;
    }

    /**
     * <code>bool in_progress = 8;</code>
     * @return The inProgress.
     */
    @java.lang.Override
    public boolean getInProgress() {
      return instance.getInProgress();
    }
    /**
     * <code>bool in_progress = 8;</code>
     * @param value The inProgress to set.
     * @return This builder for chaining.
     */
    public Builder setInProgress(boolean value) {
      copyOnWrite();
      instance.setInProgress(value);
      return this;
    }
    /**
     * <code>bool in_progress = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearInProgress() {
      copyOnWrite();
      instance.clearInProgress();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.ai.edge.gallery.proto.ChatMessageProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "messageType_",
            "content_",
            "side_",
            "latencyMs_",
            "isMarkdown_",
            "accelerator_",
            "hideSenderLabel_",
            "inProgress_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
              "\f\u0004\u0001\u0005\u0007\u0006\u0208\u0007\u0007\b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.ai.edge.gallery.proto.ChatMessageProto> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.ai.edge.gallery.proto.ChatMessageProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.ai.edge.gallery.proto.ChatMessageProto>(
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


  private static final com.google.ai.edge.gallery.proto.ChatMessageProto DEFAULT_INSTANCE;
  static {
    ChatMessageProto defaultInstance = new ChatMessageProto();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ChatMessageProto.class, defaultInstance);
  }

  public static com.google.ai.edge.gallery.proto.ChatMessageProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ChatMessageProto> PARSER;

  public static com.google.protobuf.Parser<ChatMessageProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
