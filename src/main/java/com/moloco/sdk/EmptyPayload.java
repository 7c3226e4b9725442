package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyPayload extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  public EmptyPayload() {
  }

  public static EmptyPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Coroutines newBuilder() {
    return (Coroutines) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyPayload();
      }
      case NEW_BUILDER: {
        return new Coroutines();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[0];
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EmptyPayload> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final EmptyPayload DEFAULT_INSTANCE;
  static {
    EmptyPayload defaultInstance = new EmptyPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      EmptyPayload.class, defaultInstance);
  }

  private static volatile Parser<EmptyPayload> PARSER;
}
