/**
 * The scan options as one protobuf-lite message: folder, keyword, MIME type and sort order, set through ScanOptionMessageBuilder.
 */
package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ScanOptionMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanOptionMessage DEFAULT_INSTANCE;
    private static volatile Parser<ScanOptionMessage> PARSER;
    private String folderPath_ = "";
    private String keyword_ = "";
    private String mimeType_ = "";
    private String sortOrder_ = "";

    static {
        ScanOptionMessage message = new ScanOptionMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ScanOptionMessage.class, message);
    }

    public static ScanOptionMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFolderPath(ScanOptionMessage message, String value) {
        value.getClass();
        message.folderPath_ = value;
    }
    public static void setKeyword(ScanOptionMessage message, String value) {
        value.getClass();
        message.keyword_ = value;
    }
    public static void setMimeType(ScanOptionMessage message, String value) {
        value.getClass();
        message.mimeType_ = value;
    }
    public static void setSortOrder(ScanOptionMessage message, String value) {
        value.getClass();
        message.sortOrder_ = value;
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScanOptionMessage();
            case NEW_BUILDER:
                return new ScanOptionMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0008\u0002\u0008\u0003\u0008\u0004\u0008", new Object[]{"folderPath_", "keyword_", "mimeType_", "sortOrder_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScanOptionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanOptionMessage.class) {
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
