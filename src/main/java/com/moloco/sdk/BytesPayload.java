package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;

/**
 * Two byte strings (protobuf message; built with BytesFieldsBuilder).
 */
public final class BytesPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final BytesPayload DEFAULT_INSTANCE;
    private static volatile Parser<BytesPayload> PARSER = null;
    public static final int FIRSTBYTES_FIELD_NUMBER = 1;
    public static final int SECONDBYTES_FIELD_NUMBER = 2;
    private ByteString firstBytes_ = ByteString.EMPTY;
    private ByteString secondBytes_ = ByteString.EMPTY;

    public BytesPayload() {
    }

    static {
        BytesPayload message = new BytesPayload();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(BytesPayload.class, message);
    }

    public static BytesPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getFirstBytes() {
        return firstBytes_;
    }

    public ByteString getSecondBytes() {
        return secondBytes_;
    }

    public static void setFirstBytes(BytesPayload message, ByteString value) {
        value.getClass();
        message.firstBytes_ = value;
    }

    public static void setSecondBytes(BytesPayload message, ByteString value) {
        value.getClass();
        message.secondBytes_ = value;
    }

    public static BytesFieldsBuilder newBuilder() {
        return (BytesFieldsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object extraArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new BytesPayload();
            }
            case NEW_BUILDER: {
                return new BytesFieldsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"firstBytes_", "secondBytes_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BytesPayload> parser = PARSER;
                if (parser != null) return parser;
                synchronized (BytesPayload.class) {
                    parser = PARSER;
                    if (parser == null) {
                        PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
}
