package io.bidmachine.analytics.service.imp.max;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.sdk.AppLovinBroadcastManager;

import io.bidmachine.analytics.Utils;

import java.util.Map;

/**
 * A {@link AppLovinBroadcastManager.Receiver} that forwards received
 * {@link AppLovinCommunicatorMessage}s to a subscribed
 * {@link AppLovinCommunicatorSubscriber}.
 * <p>
 * Usage (typically in {@link MaxImpService}):
 * <ol>
 *   <li>Register this receiver with custom intent filter and broadcast manager.</li>
 *   <li>Assign {@link #subscriber} to listen for messages (as a {@link MaxRevenueEvent}).</li>
 *   <li>When {@link #onReceive(Intent, Map)} is called while enabled, it verifies the intent type
 *       and passes the {@link AppLovinCommunicatorMessage} to the subscriber.</li>
 * </ol>
 */
public final class MaxRevenueReceiver implements AppLovinBroadcastManager.Receiver {

    /**
     * Volatile so that values set during setup and enable are seen by onReceive on whichever
     * thread delivers broadcasts.
     */
    @Nullable
    volatile AppLovinCommunicatorSubscriber subscriber;
    private volatile boolean enabled;

    public void setSubscriber(@Nullable AppLovinCommunicatorSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onReceive(Intent intent, @Nullable Map<String, Object> extra) {
        // Broadcasts that arrive before enable, or after it is turned off, are dropped rather than
        // queued.
        if (!enabled) return;
        // Intents that are not communicator messages are ignored.
        if (intent instanceof AppLovinCommunicatorMessage) {
            final AppLovinCommunicatorMessage message = (AppLovinCommunicatorMessage) intent;
            // A local copy, so the null check and the call see the same subscriber even if
            // setSubscriber runs at the same time.
            AppLovinCommunicatorSubscriber subscriber = this.subscriber;
            Utils.ifNotNull(subscriber, sub -> sub.onMessageReceived(message));
        }
    }
}
