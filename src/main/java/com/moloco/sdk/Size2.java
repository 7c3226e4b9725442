package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


/**
 * A width and a height (protobuf message; built with SizeBuilder).
 */
public final class Size2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Size2 DEFAULT_INSTANCE;
    private static volatile Parser<Size2> PARSER = null;
    public static final int WIDTH_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private float width_;
    private float height_;

    public Size2() {
    }

    static {
        Size2 message = new Size2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(Size2.class, message);
    }

    public static Size2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public float getWidth() {
        return width_;
    }

    public float getHeight() {
        return height_;
    }

    public static void setWidth(Size2 message, float value) {
        message.width_ = value;
    }

    public static void setHeight(Size2 message, float value) {
        message.height_ = value;
    }

    public static SizeBuilder newBuilder() {
        return (SizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object extraArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Size2();
            }
            case NEW_BUILDER: {
                return new SizeBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"width_", "height_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Size2> parser = PARSER;
                if (parser != null) return parser;
                synchronized (Size2.class) {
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
