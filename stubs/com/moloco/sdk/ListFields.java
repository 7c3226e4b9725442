// Stand-in for the Moloco SDK's list-fields protobuf-lite message (not served by any registry): only the fields that the project's builders set.
package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ListFields extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ListFields DEFAULT_INSTANCE;
    private static volatile Parser<ListFields> PARSER;
    private Internal.ProtobufList<String> items_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> subItems_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ListFields message = new ListFields();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ListFields.class, message);
    }

    public static ListFields getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItems(ListFields message, List values) {
        message.items_ = GeneratedMessageLite.emptyProtobufList();
        if (!message.items_.isModifiable()) message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        AbstractMessageLite.addAll(values, message.items_);
    }
    public static void setSubItems(ListFields message, List values) {
        message.subItems_ = GeneratedMessageLite.emptyProtobufList();
        if (!message.subItems_.isModifiable()) message.subItems_ = GeneratedMessageLite.mutableCopy(message.subItems_);
        AbstractMessageLite.addAll(values, message.subItems_);
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListFields();
            case NEW_BUILDER:
                return new ListFieldsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001a\u0002\u001a", new Object[]{"items_", "subItems_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ListFields> parser = PARSER;
                if (parser == null) {
                    synchronized (ListFields.class) {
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
