/*
 * Assembles a ConnectionInfo message from a text value and a connection type, changing the
 * builder's held instance through ConnectionInfo's static setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConnectionInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConnectionInfoBuilder() {
        super(ConnectionInfo.getDefaultInstance());
    }

    public final void setText(String text) {
        // Replaces the shared default instance, or an already built message, with a private copy
        // before it is changed.
        copyOnWrite();
        ConnectionInfo.setText((ConnectionInfo) this.instance, text);
    }

    public final void setConnectionType(UserIntent$UserAdInteractionExt$Network$ConnectionType connectionType) {
        copyOnWrite();
        ConnectionInfo.setConnectionType((ConnectionInfo) this.instance, connectionType);
    }
}
