// Stand-in for the Moloco SDK's pair protobuf-lite message (not served by any registry): only the fields that the project's builders set.
package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class Pair2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Pair2 DEFAULT_INSTANCE;
    private static volatile Parser<Pair2> PARSER;
    private PairFirst first_;
    private PairSecond second_;

    static {
        Pair2 message = new Pair2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(Pair2.class, message);
    }

    public static Pair2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirst(Pair2 message, PairFirst value) {
        value.getClass();
        message.first_ = value;
    }
    public static void setSecond(Pair2 message, PairSecond value) {
        value.getClass();
        message.second_ = value;
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pair2();
            case NEW_BUILDER:
                return new PairBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009", new Object[]{"first_", "second_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Pair2> parser = PARSER;
                if (parser == null) {
                    synchronized (Pair2.class) {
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
}
