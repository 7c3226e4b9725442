/*
 * Fills an Items message with a list of items, a count and a label. The builder starts from the
 * default Items instance, and each call edits the builder's own copy.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class ItemsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ItemsBuilder() {
        super(Items.getDefaultInstance());
    }

    public final void addAllItems(List values) {
        // Needed before every write, since the held instance may still be the shared default.
        copyOnWrite();
        Items.addAllItems((Items) this.instance, values);
    }

    public final void setCount(int value) {
        copyOnWrite();
        Items.setCount((Items) this.instance, value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        Items.setLabel((Items) this.instance, value);
    }
}
