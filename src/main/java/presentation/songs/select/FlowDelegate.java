/*
 * Wraps an upstream Flow so that each collection passes through a SelectSongDetailCollector built
 * around the downstream collector.
 */
package presentation.songs.select;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowDelegate implements Flow {

    public final Flow upstream;

    public FlowDelegate(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object objCollect = this.upstream.collect(new SelectSongDetailCollector(flowCollector, 1), continuation2);
        // Passing COROUTINE_SUSPENDED back untouched lets the caller suspend. Any completed result
        // is replaced by Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
