/*
 * Protobuf-lite builder for the scan option message, started from the default instance. Each
 * setter first calls copyOnWrite, so the builder works on its own mutable copy and a message
 * already built from it stays unchanged. The setters return nothing and cannot be chained.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanOptionMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScanOptionMessageBuilder() {
        super(ScanOptionMessage.defaultInstance());
    }

    public final void setFolderPath(String value) {
        copyOnWrite();
        ScanOptionMessage.setFolderPath((ScanOptionMessage) this.instance, value);
    }

    public final void setKeyword(String value) {
        copyOnWrite();
        ScanOptionMessage.setKeyword((ScanOptionMessage) this.instance, value);
    }

    public final void setMimeType(String value) {
        copyOnWrite();
        ScanOptionMessage.setMimeType((ScanOptionMessage) this.instance, value);
    }

    public final void setSortOrder(String value) {
        copyOnWrite();
        ScanOptionMessage.setSortOrder((ScanOptionMessage) this.instance, value);
    }
}
