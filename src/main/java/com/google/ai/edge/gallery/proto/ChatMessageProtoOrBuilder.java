package com.google.ai.edge.gallery.proto;

/**
 * Read-only view shared by a chat message and its builder. Each string field has a String getter
 * and a ByteString getter for the same value. getSideValue gives the raw wire number of the side,
 * so a number with no named ChatSideProto constant can still be read through it even when getSide
 * cannot name it.
 */
public interface ChatMessageProtoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.google.ai.edge.gallery.proto.ChatMessageProto)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * The type of the message.
   * </pre>
   *
   * @return The messageType.
   */
  java.lang.String getMessageType();
  /**
   * <pre>
   * The type of the message.
   * </pre>
   *
   * @return The bytes for messageType.
   */
  com.google.protobuf.ByteString
      getMessageTypeBytes();

  /**
   * <pre>
   * The content of the message.
   * </pre>
   *
   * @return The content.
   */
  java.lang.String getContent();
  /**
   * <pre>
   * The content of the message.
   * </pre>
   *
   * @return The bytes for content.
   */
  com.google.protobuf.ByteString
      getContentBytes();

  /**
   * <pre>
   * The side of the message, which can be user, model, system, etc.
   * </pre>
   *
   * @return The enum numeric value on the wire for side.
   */
  int getSideValue();
  /**
   * <pre>
   * The side of the message, which can be user, model, system, etc.
   * </pre>
   *
   * @return The side.
   */
  com.google.ai.edge.gallery.proto.ChatSideProto getSide();

  /**
   * <pre>
   * If true, it means the message is still being processed.
   * </pre>
   *
   * @return The inProgress.
   */
  boolean getInProgress();

  /**
   * <pre>
   * If true, the sender label is hidden.
   * </pre>
   *
   * @return The hideSenderLabel.
   */
  boolean getHideSenderLabel();

  /**
   * <pre>
   * The latency of generating the message in milliseconds.
   * </pre>
   *
   * @return The latencyMs.
   */
  float getLatencyMs();

  /**
   * <pre>
   * The accelerator used for the message generation.
   * </pre>
   *
   * @return The accelerator.
   */
  java.lang.String getAccelerator();
  /**
   * <pre>
   * The accelerator used for the message generation.
   * </pre>
   *
   * @return The bytes for accelerator.
   */
  com.google.protobuf.ByteString
      getAcceleratorBytes();

  /**
   * <pre>
   * If true, the message content contains markdown text.
   * </pre>
   *
   * @return The isMarkdown.
   */
  boolean getIsMarkdown();
}
