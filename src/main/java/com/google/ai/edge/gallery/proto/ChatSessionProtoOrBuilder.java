package com.google.ai.edge.gallery.proto;

/**
 * Read-only view shared by a chat session and its builder. Each string field has a String getter
 * and a ByteString getter for the same value; the messages are read as a list, by index or by
 * count.
 */
public interface ChatSessionProtoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.google.ai.edge.gallery.proto.ChatSessionProto)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string session_id = 1;</code>
   * @return The sessionId.
   */
  java.lang.String getSessionId();
  /**
   * <code>string session_id = 1;</code>
   * @return The bytes for sessionId.
   */
  com.google.protobuf.ByteString
      getSessionIdBytes();

  /**
   * <code>string title = 2;</code>
   * @return The title.
   */
  java.lang.String getTitle();
  /**
   * <code>string title = 2;</code>
   * @return The bytes for title.
   */
  com.google.protobuf.ByteString
      getTitleBytes();

  /**
   * <code>int64 timestamp_ms = 3;</code>
   * @return The timestampMs.
   */
  long getTimestampMs();

  /**
   * <code>string original_model = 4;</code>
   * @return The originalModel.
   */
  java.lang.String getOriginalModel();
  /**
   * <code>string original_model = 4;</code>
   * @return The bytes for originalModel.
   */
  com.google.protobuf.ByteString
      getOriginalModelBytes();

  /**
   * <code>string task_id = 5;</code>
   * @return The taskId.
   */
  java.lang.String getTaskId();
  /**
   * <code>string task_id = 5;</code>
   * @return The bytes for taskId.
   */
  com.google.protobuf.ByteString
      getTaskIdBytes();

  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  java.util.List<com.google.ai.edge.gallery.proto.ChatMessageProto>
      getMessagesList();
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  com.google.ai.edge.gallery.proto.ChatMessageProto getMessages(int index);
  /**
   * <code>repeated .com.google.ai.edge.gallery.proto.ChatMessageProto messages = 6;</code>
   */
  int getMessagesCount();
}
