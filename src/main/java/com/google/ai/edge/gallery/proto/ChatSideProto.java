package com.google.ai.edge.gallery.proto;

/**
 * <pre>
 * The side of the message, which can be user, model, system, etc.
 * </pre>
 *
 * Protobuf enum {@code com.google.ai.edge.gallery.proto.ChatSideProto}
 */
public enum ChatSideProto
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * Unspecified side.
   * </pre>
   *
   * <code>CHAT_SIDE_UNSPECIFIED = 0;</code>
   */
  CHAT_SIDE_UNSPECIFIED(0),
  /**
   * <pre>
   * User side.
   * </pre>
   *
   * <code>CHAT_SIDE_USER = 1;</code>
   */
  CHAT_SIDE_USER(1),
  /**
   * <pre>
   * Model side.
   * </pre>
   *
   * <code>CHAT_SIDE_MODEL = 2;</code>
   */
  CHAT_SIDE_MODEL(2),
  /**
   * <pre>
   * System side.
   * </pre>
   *
   * <code>CHAT_SIDE_SYSTEM = 3;</code>
   */
  CHAT_SIDE_SYSTEM(3),
  /**
   * Stands for wire numbers with no named constant. It carries -1 only as a placeholder, and
   * forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Unspecified side.
   * </pre>
   *
   * <code>CHAT_SIDE_UNSPECIFIED = 0;</code>
   */
  public static final int CHAT_SIDE_UNSPECIFIED_VALUE = 0;
  /**
   * <pre>
   * User side.
   * </pre>
   *
   * <code>CHAT_SIDE_USER = 1;</code>
   */
  public static final int CHAT_SIDE_USER_VALUE = 1;
  /**
   * <pre>
   * Model side.
   * </pre>
   *
   * <code>CHAT_SIDE_MODEL = 2;</code>
   */
  public static final int CHAT_SIDE_MODEL_VALUE = 2;
  /**
   * <pre>
   * System side.
   * </pre>
   *
   * <code>CHAT_SIDE_SYSTEM = 3;</code>
   */
  public static final int CHAT_SIDE_SYSTEM_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking for one is an error rather than returning
    // -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ChatSideProto valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Maps a wire number to its constant. Only 0 to 3 are known; any other number, including -1,
   * gives null rather than UNRECOGNIZED. For example, forNumber(4) is null, so callers must check
   * for null.
   */
  public static ChatSideProto forNumber(int value) {
    switch (value) {
      case 0: return CHAT_SIDE_UNSPECIFIED;
      case 1: return CHAT_SIDE_USER;
      case 2: return CHAT_SIDE_MODEL;
      case 3: return CHAT_SIDE_SYSTEM;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ChatSideProto>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChatSideProto> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChatSideProto>() {
          @java.lang.Override
          public ChatSideProto findValueByNumber(int number) {
            return ChatSideProto.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ChatSideProtoVerifier.INSTANCE;
  }

  private static final class ChatSideProtoVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new ChatSideProtoVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Known numbers are exactly those forNumber can name. Adding a case there also widens
            // this check, so the two cannot drift apart.
            return ChatSideProto.forNumber(number) != null;
          }
        };

  private final int value;

  private ChatSideProto(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:com.google.ai.edge.gallery.proto.ChatSideProto)
}
