/*
 * Sets the width and height floats of a Size2 message. copyOnWrite runs before each write, so the
 * shared Size2 default instance handed to the constructor stays unaltered.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SizeBuilder() {
        super(Size2.getDefaultInstance());
    }

    public final void setWidth(float value) {
        copyOnWrite();
        Size2.setWidth((Size2) this.instance, value);
    }

    public final void setHeight(float value) {
        copyOnWrite();
        Size2.setHeight((Size2) this.instance, value);
    }
}
