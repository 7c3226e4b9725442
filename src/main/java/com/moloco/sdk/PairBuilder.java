/*
 * Builds a Pair2 message from a PairFirst and a PairSecond value. Each setter copies the held
 * instance before writing, so the shared default instance stays unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PairBuilder() {
        super(Pair2.getDefaultInstance());
    }

    public final void setFirst(PairFirst value) {
        copyOnWrite();
        Pair2.setFirst((Pair2) this.instance, value);
    }

    public final void setSecond(PairSecond value) {
        copyOnWrite();
        Pair2.setSecond((Pair2) this.instance, value);
    }
}
