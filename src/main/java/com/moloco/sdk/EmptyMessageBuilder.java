/*
 * Protobuf-lite builder for EmptyMessage, seeded from its shared default instance;
 * EmptyMessage.newBuilder and NEW_BUILDER return it.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public EmptyMessageBuilder() {
    super(EmptyMessage.getDefaultInstance());
  }
}
