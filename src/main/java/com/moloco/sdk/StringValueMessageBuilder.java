/*
 * Builder for StringValueMessage, starting from its default instance; setValue writes through the
 * message's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringValueMessageBuilder extends
    GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public StringValueMessageBuilder() {
    super(StringValueMessage.getDefaultInstance());
  }


  /**
   * @param value The value to set.
   */
  public final void setValue(String value) {
    // Runs first so the write lands on a mutable copy, not a shared message.
    copyOnWrite();
    StringValueMessage.setValue((StringValueMessage) instance, value);
  }
}
