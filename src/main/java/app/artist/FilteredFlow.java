/*
 * Wraps an upstream Flow so that each collection passes the downstream collector through an
 * ArtistSongsFlowCollector built with mode 0 or 1.
 */
package app.artist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through an ArtistSongsFlowCollector chosen by index.
 *
 * @see ArtistSongsFlowCollector
 */
public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final int index;

    public FilteredFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation cont) {
        Object collect = null;
        switch (index) {
            case 0:
                collect = upstream.collect(new ArtistSongsFlowCollector(collector, 0), cont);
                break;
            // Any index other than 0 selects mode 1.
            default:
                collect = upstream.collect(new ArtistSongsFlowCollector(collector, 1), cont);
                break;
        }
        // The suspension marker is passed back so that the caller's coroutine suspends; otherwise
        // collection has finished and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
