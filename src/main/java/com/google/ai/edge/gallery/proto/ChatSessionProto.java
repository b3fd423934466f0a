package com.google.ai.edge.gallery.proto;

/**
 * <pre>
 * Chat session data.
 * </pre>
 *
 * Protobuf type {@code com.google.ai.edge.gallery.proto.ChatSessionProto}
 */
public final class ChatSessionProto extends
    com.google.protobuf.GeneratedMessageLite<
        ChatSessionProto, ChatSessionProto.Builder> implements
    // @@protoc_insertion_point(message_implements:com.google.ai.edge.gallery.proto.ChatSessionProto)
    ChatSessionProtoOrBuilder {
  private ChatSessionProto() {
    sessionId_ = "";
    title_ = "";
    originalModel_ = "";
    taskId_ = "";
    messages_ = emptyProtobufList();
  }
  public static final int SESSION_ID_FIELD_NUMBER = 1;
  private java.lang.String sessionId_;
  /**
   * <pre>
   * The unique identifier for the session.
   * </pre>
   *
   * <code>string session_id = 1;</code>
   * @return The sessionId.
   */
  @java.lang.Override
  public java.lang.String getSessionId() {
    return sessionId_;
  }
  /**
   * <pre>
   * The unique identifier for the session.
   * </pre>
   *
   * <code>string session_id = 1;</code>
   * @return The bytes for sessionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
  }
  /**
   * <pre>
   * The unique identifier for the session.
   * </pre>
   *
   * <code>string session_id = 1;</code>
   * @param value The sessionId to set.
   */
  private void setSessionId(
      java.lang.String value) {
    value.getClass();
    sessionId_ = value;
  }
  /**
   * <pre>
   * The unique identifier for the session.
   * </pre>
   *
   * <code>string session_id = 1;</code>
   */
  private void clearSessionId() {
    sessionId_ = getDefaultInstance().getSessionId();
  }
  /**
   * <pre>
   * The unique identifier for the session.
   * </pre>
   *
   * <code>string session_id = 1;</code>
   * @param value The bytes for sessionId to set.
   */
  private void setSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    sessionId_ = value.toStringUtf8();

  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private java.lang.String title_;
  /**
   * <pre>
   * The title of the session.
   * </pre>
   *
   * <code>string title = 2;</code>
   * @return The title.
   */
  @java.lang.Override
  public java.lang.String getTitle() {
    return title_;
  }
  /**
   * <pre>
   * The title of the session.
   * </pre>
   *
   * <code>string title = 2;</code>
   * @return The bytes for title.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTitleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(title_);
  }
  /**
   * <pre>
   * The title of the session.
   * </pre>
   *
   * <code>string title = 2;</code>
   * @param value The title to set.
   */
  private void setTitle(
      java.lang.String value) {
    value.getClass();
    title_ = value;
  }
  /**
   * <pre>
   * The title of the session.
   * </pre>
   *
   * <code>string title = 2;</code>
   */
  private void clearTitle() {
    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <pre>
   * The title of the session.
   * </pre>
   *
   * <code>string title = 2;</code>
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int TIMESTAMP_MS_FIELD_NUMBER = 3;
  private long timestampMs_;
  /**
   * <pre>
   * The timestamp of the session (in milliseconds).
   * </pre>
   *
   * <code>int64 timestamp_ms = 3;</code>
   * @return The timestampMs.
   */
  @java.lang.Override
  public long getTimestampMs() {
    return timestampMs_;
  }
  /**
   * <pre>
   * The timestamp of the session (in milliseconds).
   * </pre>
   *
   * <code>int64 timestamp_ms = 3;</code>
   * @param value The timestampMs to set.
   */
  private void setTimestampMs(long value) {

    timestampMs_ = value;
  }
  /**
   * <pre>
   * The timestamp of the session (in milliseconds).
   * </pre>
   *
   * <code>int64 timestamp_ms = 3;</code>
   */
  private void clearTimestampMs() {

    timestampMs_ = 0L;
  }

  public static final int ORIGINAL_MODEL_FIELD_NUMBER = 4;
  private java.lang.String originalModel_;
  /**
   * <pre>
   * The original model name used to start the chat session.
   * </pre>
   *
   * <code>string original_model = 4;</code>
   * @return The originalModel.
   */
  @java.lang.Override
  public java.lang.String getOriginalModel() {
    return originalModel_;
  }
  /**
   * <pre>
   * The original model name used to start the chat session.
   * </pre>
   *
   * <code>string original_model = 4;</code>
   * @return The bytes for originalModel.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOriginalModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(originalModel_);
  }
  /**
   * <pre>
   * The original model name used to start the chat session.
   * </pre>
   *
   * <code>string original_model = 4;</code>
   * @param value The originalModel to set.
   */
  private void setOriginalModel(
      java.lang.String value) {
    value.getClass();
    originalModel_ = value;
  }
  /**
   * <pre>
   * The original model name used to start the chat session.
   * </pre>
   *
   * <code>string original_model = 4;</code>
   */
  private void clearOriginalModel() {
    originalModel_ = getDefaultInstance().getOriginalModel();
  }
  /**
   * <pre>
   * The original model name used to start the chat session.
   * </pre>
   *
   * <code>string original_model = 4;</code>
   * @param value The bytes for originalModel to set.
   */
  private void setOriginalModelBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    originalModel_ = value.toStringUtf8();

  }

  public static final int TASK_ID_FIELD_NUMBER = 5;
  private java.lang.String taskId_;
  /**
   * <pre>
   * The task ID for which the session is started.
   * </pre>
   *
   * <code>string task_id = 5;</code>
   * @return The taskId.
   */
  @java.lang.Override
  public java.lang.String getTaskId() {
    return taskId_;
  }
  /**
   * <pre>
   * The task ID for which the session is started.
   * </pre>
   *
   * <code>string task_id = 5;</code>
   * @return The bytes for taskId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTaskIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(taskId_);
  }
  /**
   * <pre>
   * The task ID for which the session is started.
   * </pre>
   *
   * <code>string task_id = 5;</code>
   * @param value The taskId to set.
   */
  private void setTaskId(
      java.lang.String value) {
    value.getClass();
    taskId_ = value;
  }
  /**
   * <pre>
   * The task ID for which the session is started.
   * </pre>
   *
   * <code>string task_id = 5;</code>
   */
  private void clearTaskId() {
    taskId_ = getDefaultInstance().getTaskId();
  }
  /**
   * <pre>
   * The task ID for which the session is started.
   * </pre>
   *
   * <code>string task_id = 5;</code>
   * @param value The bytes for taskId to set.
   */
  private void setTaskIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    taskId_ = value.toStringUtf8();

  }

  public static final int MESSAGES_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<ChatMessageProto> messages_;
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  @java.lang.Override
  public java.util.List<ChatMessageProto> getMessagesList() {
    return messages_;
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  public java.util.List<? extends ChatMessageProtoOrBuilder>
      getMessagesOrBuilderList() {
    return messages_;
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  @java.lang.Override
  public int getMessagesCount() {
    return messages_.size();
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  @java.lang.Override
  public ChatMessageProto getMessages(int index) {
    return messages_.get(index);
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  public ChatMessageProtoOrBuilder getMessagesOrBuilder(
      int index) {
    return messages_.get(index);
  }
  private void ensureMessagesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ChatMessageProto> tmp = messages_;
    if (!tmp.isModifiable()) {
      messages_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void setMessages(
      int index, ChatMessageProto value) {
    value.getClass();
    ensureMessagesIsMutable();
    messages_.set(index, value);
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void addMessages(ChatMessageProto value) {
    value.getClass();
    ensureMessagesIsMutable();
    messages_.add(value);
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void addMessages(
      int index, ChatMessageProto value) {
    value.getClass();
    ensureMessagesIsMutable();
    messages_.add(index, value);
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void addAllMessages(
      java.lang.Iterable<? extends ChatMessageProto> values) {
    ensureMessagesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, messages_);
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void clearMessages() {
    messages_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  private void removeMessages(int index) {
    ensureMessagesIsMutable();
    messages_.remove(index);
  }

  public static ChatSessionProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatSessionProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatSessionProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatSessionProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatSessionProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ChatSessionProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatSessionProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ChatSessionProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatSessionProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatSessionProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatSessionProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ChatSessionProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ChatSessionProto prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Chat session data.
   * </pre>
   *
   * Protobuf type {@code com.google.ai.edge.gallery.proto.ChatSessionProto}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ChatSessionProto, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.google.ai.edge.gallery.proto.ChatSessionProto)
      ChatSessionProtoOrBuilder {
    // Construct using com.google.ai.edge.gallery.proto.ChatSessionProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The unique identifier for the session.
     * </pre>
     *
     * <code>string session_id = 1;</code>
     * @return The sessionId.
     */
    @java.lang.Override
    public java.lang.String getSessionId() {
      return instance.getSessionId();
    }
    /**
     * <pre>
     * The unique identifier for the session.
     * </pre>
     *
     * <code>string session_id = 1;</code>
     * @return The bytes for sessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      return instance.getSessionIdBytes();
    }
    /**
     * <pre>
     * The unique identifier for the session.
     * </pre>
     *
     * <code>string session_id = 1;</code>
     * @param value The sessionId to set.
     * @return This builder for chaining.
     */
    public Builder setSessionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setSessionId(value);
      return this;
    }
    /**
     * <pre>
     * The unique identifier for the session.
     * </pre>
     *
     * <code>string session_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionId() {
      copyOnWrite();
      instance.clearSessionId();
      return this;
    }
    /**
     * <pre>
     * The unique identifier for the session.
     * </pre>
     *
     * <code>string session_id = 1;</code>
     * @param value The bytes for sessionId to set.
     * @return This builder for chaining.
     */
    public Builder setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSessionIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * The title of the session.
     * </pre>
     *
     * <code>string title = 2;</code>
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return instance.getTitle();
    }
    /**
     * <pre>
     * The title of the session.
     * </pre>
     *
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return instance.getTitleBytes();
    }
    /**
     * <pre>
     * The title of the session.
     * </pre>
     *
     * <code>string title = 2;</code>
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public Builder setTitle(
        java.lang.String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * <pre>
     * The title of the session.
     * </pre>
     *
     * <code>string title = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTitle() {
      copyOnWrite();
      instance.clearTitle();
      return this;
    }
    /**
     * <pre>
     * The title of the session.
     * </pre>
     *
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     * @return This builder for chaining.
     */
    public Builder setTitleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTitleBytes(value);
      return this;
    }

    /**
     * <pre>
     * The timestamp of the session (in milliseconds).
     * </pre>
     *
     * <code>int64 timestamp_ms = 3;</code>
     * @return The timestampMs.
     */
    @java.lang.Override
    public long getTimestampMs() {
      return instance.getTimestampMs();
    }
    /**
     * <pre>
     * The timestamp of the session (in milliseconds).
     * </pre>
     *
     * <code>int64 timestamp_ms = 3;</code>
     * @param value The timestampMs to set.
     * @return This builder for chaining.
     */
    public Builder setTimestampMs(long value) {
      copyOnWrite();
      instance.setTimestampMs(value);
      return this;
    }
    /**
     * <pre>
     * The timestamp of the session (in milliseconds).
     * </pre>
     *
     * <code>int64 timestamp_ms = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimestampMs() {
      copyOnWrite();
      instance.clearTimestampMs();
      return this;
    }

    /**
     * <pre>
     * The original model name used to start the chat session.
     * </pre>
     *
     * <code>string original_model = 4;</code>
     * @return The originalModel.
     */
    @java.lang.Override
    public java.lang.String getOriginalModel() {
      return instance.getOriginalModel();
    }
    /**
     * <pre>
     * The original model name used to start the chat session.
     * </pre>
     *
     * <code>string original_model = 4;</code>
     * @return The bytes for originalModel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOriginalModelBytes() {
      return instance.getOriginalModelBytes();
    }
    /**
     * <pre>
     * The original model name used to start the chat session.
     * </pre>
     *
     * <code>string original_model = 4;</code>
     * @param value The originalModel to set.
     * @return This builder for chaining.
     */
    public Builder setOriginalModel(
        java.lang.String value) {
      copyOnWrite();
      instance.setOriginalModel(value);
      return this;
    }
    /**
     * <pre>
     * The original model name used to start the chat session.
     * </pre>
     *
     * <code>string original_model = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearOriginalModel() {
      copyOnWrite();
      instance.clearOriginalModel();
      return this;
    }
    /**
     * <pre>
     * The original model name used to start the chat session.
     * </pre>
     *
     * <code>string original_model = 4;</code>
     * @param value The bytes for originalModel to set.
     * @return This builder for chaining.
     */
    public Builder setOriginalModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOriginalModelBytes(value);
      return this;
    }

    /**
     * <pre>
     * The task ID for which the session is started.
     * </pre>
     *
     * <code>string task_id = 5;</code>
     * @return The taskId.
     */
    @java.lang.Override
    public java.lang.String getTaskId() {
      return instance.getTaskId();
    }
    /**
     * <pre>
     * The task ID for which the session is started.
     * </pre>
     *
     * <code>string task_id = 5;</code>
     * @return The bytes for taskId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTaskIdBytes() {
      return instance.getTaskIdBytes();
    }
    /**
     * <pre>
     * The task ID for which the session is started.
     * </pre>
     *
     * <code>string task_id = 5;</code>
     * @param value The taskId to set.
     * @return This builder for chaining.
     */
    public Builder setTaskId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }
    /**
     * <pre>
     * The task ID for which the session is started.
     * </pre>
     *
     * <code>string task_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTaskId() {
      copyOnWrite();
      instance.clearTaskId();
      return this;
    }
    /**
     * <pre>
     * The task ID for which the session is started.
     * </pre>
     *
     * <code>string task_id = 5;</code>
     * @param value The bytes for taskId to set.
     * @return This builder for chaining.
     */
    public Builder setTaskIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTaskIdBytes(value);
      return this;
    }

    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    @java.lang.Override
    public java.util.List<ChatMessageProto> getMessagesList() {
      return java.util.Collections.unmodifiableList(
          instance.getMessagesList());
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    @java.lang.Override
    public int getMessagesCount() {
      return instance.getMessagesCount();
    }/**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    @java.lang.Override
    public ChatMessageProto getMessages(int index) {
      return instance.getMessages(index);
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder setMessages(
        int index, ChatMessageProto value) {
      copyOnWrite();
      instance.setMessages(index, value);
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder setMessages(
        int index, ChatMessageProto.Builder builderForValue) {
      copyOnWrite();
      instance.setMessages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder addMessages(ChatMessageProto value) {
      copyOnWrite();
      instance.addMessages(value);
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder addMessages(
        int index, ChatMessageProto value) {
      copyOnWrite();
      instance.addMessages(index, value);
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder addMessages(
        ChatMessageProto.Builder builderForValue) {
      copyOnWrite();
      instance.addMessages(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder addMessages(
        int index, ChatMessageProto.Builder builderForValue) {
      copyOnWrite();
      instance.addMessages(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder addAllMessages(
        java.lang.Iterable<? extends ChatMessageProto> values) {
      copyOnWrite();
      instance.addAllMessages(values);
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder clearMessages() {
      copyOnWrite();
      instance.clearMessages();
      return this;
    }
    /**
     * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
     */
    public Builder removeMessages(int index) {
      copyOnWrite();
      instance.removeMessages(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.google.ai.edge.gallery.proto.ChatSessionProto)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChatSessionProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "sessionId_",
            "title_",
            "timestampMs_",
            "originalModel_",
            "taskId_",
            "messages_",
            ChatMessageProto.class,
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ChatSessionProto> parser = PARSER;
        if (parser == null) {
          synchronized (ChatSessionProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ChatSessionProto>(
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


  // @@protoc_insertion_point(class_scope:com.google.ai.edge.gallery.proto.ChatSessionProto)
  private static final ChatSessionProto DEFAULT_INSTANCE;
  static {
    ChatSessionProto defaultInstance = new ChatSessionProto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ChatSessionProto.class, defaultInstance);
  }

  public static ChatSessionProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ChatSessionProto> PARSER;

  public static com.google.protobuf.Parser<ChatSessionProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
