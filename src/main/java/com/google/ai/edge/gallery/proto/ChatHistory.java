/*
 * Uninstantiable holder whose extension-registration hook leaves the given registry unchanged.
 */
package com.google.ai.edge.gallery.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ChatHistory {
  private ChatHistory() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
