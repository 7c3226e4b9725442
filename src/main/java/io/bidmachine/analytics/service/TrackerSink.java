/*
 * Sink that hands each event to the static EventTracker, which drops it while the tracker has no
 * batcher.
 */
package io.bidmachine.analytics.service;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.EventTracker;

public final class TrackerSink implements EventSink {

    TrackerSink() {
    }

    @Override
    public void track(@NonNull Event event) {
        EventTracker.track(event);
    }
}
