/*
 * Batches analytics events and sends them as network requests, with storage shared between this
 * class and its NetworkResultHandler. The constructor hands a kind-1 DispatchRunnable to
 * io.bidmachine.analytics.a_2.b; that runnable sends whatever storage.a() returns. Each later
 * event is wrapped with the config context and either sent alone or used to trigger a size-gated
 * flush. Every send ends by passing the kind-0 flush task and the configured interval to a_2.b
 * again. Any Throwable on these paths is swallowed.
 */
package analytics.tracker;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.Event;

import java.util.ArrayList;
import java.util.List;

public final class EventBatcher {
    @NonNull
    private final AnalyticsConfig config;
    @NonNull
    private final Runnable flushTask;
    @NonNull
    private final NetworkResultHandler networkHandler;
    /**
     * This same instance is given to networkHandler, so request outcomes are written back to the
     * storage the batches were read from.
     */
    @NonNull
    private final io.bidmachine.analytics.tracker.storage.a_2 storage;

    public static void runFlushPending(EventBatcher eventBatcher) {
        eventBatcher.flushPending();
    }

    /**
     * Static entry point that lets another class reach the private queueEvent path.
     */
    public static void runQueueEvent(EventBatcher eventBatcher, Event event) {
        eventBatcher.queueEvent(event);
    }

    public static void runFlushStored(EventBatcher eventBatcher) {
        eventBatcher.flushStored();
    }

    private void scheduleFlush() {
        io.bidmachine.analytics.a_2.b(this.flushTask, this.config.getIntervalMs());
    }

    public void track(@NonNull Event event) {
        io.bidmachine.analytics.a_2.b(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2(7, this, event));
    }

    /**
     * Field order matters here: flushTask and networkHandler are assigned before the kind-1
     * runnable is handed off, because that runnable reaches sendBatches, which uses both.
     */
    public EventBatcher(@NonNull AnalyticsConfig analyticsConfig, @NonNull io.bidmachine.analytics.tracker.storage.a_2 storage) {
        this.config = analyticsConfig;
        this.storage = storage;
        this.networkHandler = new NetworkResultHandler(storage, (AccessMarker) null);
        this.flushTask = new DispatchRunnable(this, 0);
        io.bidmachine.analytics.a_2.b(new DispatchRunnable(this, 1));
    }

    private void flushPending() {
        flushIfAtLeast(0);
    }

    /**
     * Sends the list returned by storage.a for the max batch size only when it is non-empty and
     * holds at least i entries; otherwise it just reschedules. With i = 10, a list of 4
     * reschedules and a list of 12 is sent. With i = 0, any non-empty list is sent.
     */
    private void flushIfAtLeast(int i) {
        try {
            List<io.bidmachine.analytics.entity.a_2> events = this.storage.a(this.config.getEventBatchMaxSize());
            int size = events.size();
            // If storage throws, the catch below swallows it and this call schedules no further
            // flush.
            if (size <= 0 || size < i) {
                scheduleFlush();
            } else {
                sendBatches(events);
            }
        } catch (Throwable ignored) {
        }
    }

    private void flushStored() {
        try {
            sendBatches(this.storage.a());
        } catch (Throwable ignored) {
        }
    }

    private void queueEvent(Event event) {
        addEvent(event);
    }

    /**
     * synchronized serializes addEvent calls on this instance; the flush methods it calls hold no
     * lock of their own.
     */
    private synchronized void addEvent(@NonNull Event event) {
        try {
            io.bidmachine.analytics.entity.a_2 analyticsEvent = new io.bidmachine.analytics.entity.a_2(this.config.getContext(), event);
            // When storage.a accepts the wrapped event, the flush is gated by getEventBatchSize;
            // otherwise the event bypasses batching and goes out as a one-element list.
            if (shouldFlush(analyticsEvent)) {
                flushIfAtLeast(this.config.getEventBatchSize());
            } else {
                sendSingle(analyticsEvent);
            }
        } catch (Throwable ignored) {
        }
    }

    private void sendSingle(@NonNull io.bidmachine.analytics.entity.a_2 analyticsEvent) {
        ArrayList<io.bidmachine.analytics.entity.a_2> arrayList = new ArrayList<>();
        arrayList.add(analyticsEvent);
        sendBatches(arrayList);
    }

    private boolean shouldFlush(@NonNull io.bidmachine.analytics.entity.a_2 analyticsEvent) {
        return this.storage.a(analyticsEvent);
    }

    /**
     * Splits the list into chunks using the max batch size. For each chunk it calls storage.c
     * before building an e_2 request for the configured URL, registers networkHandler as both its
     * c_2 and b_2 callback, and calls f().
     */
    private void sendBatches(@NonNull List<io.bidmachine.analytics.entity.a_2> list) {
        for (List next : Utils.split(list, this.config.getEventBatchMaxSize())) {
            this.storage.c(next);
            ((io.bidmachine.analytics.tracker.network.e_2) ((io.bidmachine.analytics.tracker.network.e_2) new io.bidmachine.analytics.tracker.network.e_2(this.config.getRequestUrl(), next)
                    .a((io.bidmachine.analytics.tracker.network.c_2) this.networkHandler))
                    .a((io.bidmachine.analytics.tracker.network.b_2) this.networkHandler)).f();
        }
        // Rescheduling here keeps the periodic flush going after every successful send path; an
        // exception inside the loop skips it.
        scheduleFlush();
    }
}
