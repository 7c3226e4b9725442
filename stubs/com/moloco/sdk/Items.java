// Stand-in for the Moloco SDK's item-list protobuf-lite message (not served by any registry): only the fields that the project's builders set.
package com.moloco.sdk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class Items extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Items DEFAULT_INSTANCE;
    private static volatile Parser<Items> PARSER;
    private Internal.ProtobufList<String> items_ = GeneratedMessageLite.emptyProtobufList();
    private int count_;
    private String label_ = "";

    static {
        Items message = new Items();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(Items.class, message);
    }

    public static Items getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllItems(Items message, List values) {
        if (!message.items_.isModifiable()) message.items_ = GeneratedMessageLite.mutableCopy(message.items_);
        AbstractMessageLite.addAll(values, message.items_);
    }
    public static void setCount(Items message, int value) {
        message.count_ = value;
    }
    public static void setLabel(Items message, String value) {
        value.getClass();
        message.label_ = value;
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Items();
            case NEW_BUILDER:
                return new ItemsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001a\u0002\u0004\u0003\u0008", new Object[]{"items_", "count_", "label_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Items> parser = PARSER;
                if (parser == null) {
                    synchronized (Items.class) {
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
