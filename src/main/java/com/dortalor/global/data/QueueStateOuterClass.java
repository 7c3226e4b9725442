/*
 * This class cannot be instantiated, and registerAllExtensions adds nothing to the given registry.
 */
package com.dortalor.global.data;

import com.google.protobuf.ExtensionRegistryLite;

public final class QueueStateOuterClass {
  private QueueStateOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
