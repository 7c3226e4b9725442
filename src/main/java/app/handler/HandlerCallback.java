/*
 * Lets an Android Handler pass every message to EventBus.a. The boolean it returns tells the
 * Handler whether the message was handled.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import com.fyber.fairbid.sdk.testsuite.bus.EventBus;

public final class HandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        return EventBus.a(message);
    }
}
