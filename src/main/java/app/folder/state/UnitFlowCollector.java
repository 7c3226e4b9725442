/*
 * A Flow wrapper whose collect builds a forwarding collector around the caller's collector and
 * then collects the stored upstream through it.
 */
package app.folder.state;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Flow that collects the upstream through a SongListCollector (type 1) wrapping the caller's
 * collector.
 */
public final class UnitFlowCollector implements Flow {

    public final Flow upstream;
    
    public UnitFlowCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        SongListCollector forwardingCollector = new SongListCollector(collector, 1);
        Object upstreamCollected = upstream.collect(forwardingCollector, continuation);
        // If the upstream suspends, the suspension marker is passed straight up so the coroutine
        // can resume later; otherwise collection has finished and Unit is returned.
        if (upstreamCollected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return upstreamCollected;
        }
        return Unit.INSTANCE;
    }

}
