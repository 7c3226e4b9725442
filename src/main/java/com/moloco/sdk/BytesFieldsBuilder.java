/*
 * Builds a BytesPayload by setting its two byte-string fields. Each setter writes through a static
 * BytesPayload setter onto the builder's own instance.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BytesFieldsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BytesFieldsBuilder() {
        super(BytesPayload.getDefaultInstance());
    }

    public final void setFirstBytes(ByteString value) {
        // Without this step, the write would land on the shared default instance passed to the
        // constructor.
        copyOnWrite();
        BytesPayload.setFirstBytes((BytesPayload) this.instance, value);
    }

    public final void setSecondBytes(ByteString value) {
        copyOnWrite();
        BytesPayload.setSecondBytes((BytesPayload) this.instance, value);
    }
}
