package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Point extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Point DEFAULT_INSTANCE;
    private static volatile Parser<Point> PARSER = null;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private float x_;
    private float y_;

    public Point() {
    }

    static {
        Point point = new Point();
        DEFAULT_INSTANCE = point;
        GeneratedMessageLite.registerDefaultInstance(Point.class, point);
    }

    public static Point getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setX(Point point, float value) {
        point.x_ = value;
    }

    public static void setY(Point point, float value) {
        point.y_ = value;
    }

    public static PointBuilder newBuilder() {
        return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object extraArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new Point();
            }
            case NEW_BUILDER: {
                return new PointBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"x_", "y_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Point> parser = PARSER;
                if (parser != null) return parser;
                Class<Point> clazz = Point.class;
                synchronized (clazz) {
                    parser = PARSER;
                    if (parser == null) {
                        Point point = DEFAULT_INSTANCE;
                        PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(point);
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
