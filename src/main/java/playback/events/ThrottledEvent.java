/*
 * Holds a payload, a kind and two integer indices, and forwards them to one of several listener
 * helpers. The single-argument callbacks either pass everything to a static helper on an analytics
 * collector or only cast the listener, with kind choosing between them.
 */
package playback.events;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import util.ListenerEvent;

public final class ThrottledEvent implements ListenerEvent, gc_2.a_2, ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event
{
    public final int kind;
    public final Object payload;
    public final int index;
    public final int subIndex;

    /**
     * The argument order differs from the field order: the two indices come first, then kind, then
     * payload.
     */
    public ThrottledEvent(int index, int subIndex, int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.subIndex = subIndex;
    }

    @Override
    public final void a(final Object o) {
        final int subIndex = this.subIndex;
        final s0_2 listener = (s0_2) o;
        r0_2.h0((s0_2.a_2) this.payload, this.index, subIndex, listener);
    }

    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final int index = this.index;
        final int subIndex = this.subIndex;
        final Object payload = this.payload;
        // Kind 2 uses the exoplayer2 collector, kind 0 only casts to PlayerListener, and any other
        // kind uses the bidmachine media3 collector. In both collector branches the payload must
        // be that library's EventTime.
        switch (kind) {
            case 2: {
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) payload, index, subIndex, (AnalyticsListener) o);
                break;
            }
            case 0: {
                ((PlayerListener) o).getClass();
                break;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.g0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) payload,
                        index, subIndex, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o);
                break;
            }
        }
    }
}
