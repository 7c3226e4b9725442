/*
 * Routes tracked events to one process-wide EventBatcher built over a prepared EventStorage;
 * events tracked before initialize() completes are dropped.
 */
package io.bidmachine.analytics.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.storage.db.EventStorage;

import java.util.concurrent.atomic.AtomicBoolean;

import analytics.tracker.EventBatcher;

public class EventTracker {

    private static volatile EventBatcher dispatcher;
    @NonNull
    private final static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Initializes the EventTracker. Only the first call has an effect.
     */
    public static void initialize(@NonNull Context context, @NonNull AnalyticsConfig config) {
        // Only the first caller proceeds; if storage setup then throws, the flag stays set and the
        // batcher stays null.
        if (!initialized.compareAndSet(false, true)) return;

        final EventStorage storage = new EventStorage(context);
        // prepare the storage before the batcher uses it
        storage.prepare();

        dispatcher = new EventBatcher(config, storage);
    }

    public static void track(@NonNull Event event) {
        // Reads the volatile field once, so the null check and the call see the same batcher.
        EventBatcher dispatcher = EventTracker.dispatcher;
        if (dispatcher != null) dispatcher.track(event);
    }
}
