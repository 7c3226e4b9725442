// Stand-in for the Moloco SDK's connection-info protobuf-lite message (not served by any registry): only the fields that the project's builders set.
package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ConnectionInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConnectionInfo DEFAULT_INSTANCE;
    private static volatile Parser<ConnectionInfo> PARSER;
    private String text_ = "";
    private int connectionType_;

    static {
        ConnectionInfo message = new ConnectionInfo();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ConnectionInfo.class, message);
    }

    public static ConnectionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setText(ConnectionInfo message, String value) {
        value.getClass();
        message.text_ = value;
    }
    public static void setConnectionType(ConnectionInfo message, UserIntent$UserAdInteractionExt$Network$ConnectionType value) {
        message.connectionType_ = value.getNumber();
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionInfo();
            case NEW_BUILDER:
                return new ConnectionInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0008\u0002\u000c", new Object[]{"text_", "connectionType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ConnectionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionInfo.class) {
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
