/*
 * Sets the two list fields of a ListFields message. Each list goes to a static ListFields setter
 * only after copyOnWrite has given the builder a mutable instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class ListFieldsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListFieldsBuilder() {
        super(ListFields.getDefaultInstance());
    }

    public final void setItems(List value) {
        copyOnWrite();
        ListFields.setItems((ListFields) this.instance, value);
    }

    public final void setSubItems(List value) {
        copyOnWrite();
        ListFields.setSubItems((ListFields) this.instance, value);
    }
}
