package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The builder of EmptyPayload, which has no fields to set.
 */
public final class Coroutines extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Coroutines() {
        super(EmptyPayload.getDefaultInstance());
    }
}
