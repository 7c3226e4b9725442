// Stand-in for the Moloco SDK's second pair-member protobuf-lite message (not served by any registry): the project's code only passes it on.
package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class PairSecond extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PairSecond DEFAULT_INSTANCE;
    private static volatile Parser<PairSecond> PARSER;


    static {
        PairSecond message = new PairSecond();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(PairSecond.class, message);
    }

    public static PairSecond getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PairSecond();
            case NEW_BUILDER:
                return new PairSecond.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000", new Object[]{});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PairSecond> parser = PARSER;
                if (parser == null) {
                    synchronized (PairSecond.class) {
                        parser = PARSER;
                        if (parser == null) PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
