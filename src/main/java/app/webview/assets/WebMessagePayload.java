/*
 * Immutable web message body tagged with a type: 0 for text built from a String, 1 for binary
 * built from a byte array whose contents are not kept.
 */
package app.webview.assets;

import java.util.Objects;

public final class WebMessagePayload {
    public final String mStringValue;
    public final int mType;

    public WebMessagePayload(String str) {
        this.mStringValue = str;
        this.mType = 0;
    }

    public final String getStringValue() {
        // Only text payloads hold a string; any other type throws IllegalStateException naming
        // that type.
        if (this.mType == 0) {
            return this.mStringValue;
        }
        StringBuilder sb = new StringBuilder("Wrong data accessor type detected. ");
        int type = this.mType;
        sb.append(type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String");
        sb.append(" expected, but got ");
        sb.append("String");
        throw new IllegalStateException(sb.toString());
    }

    public WebMessagePayload(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.mStringValue = null;
        this.mType = 1;
    }
}
