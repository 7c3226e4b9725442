/*
 * Decorates an upstream Flow so that each collection runs through an AlbumCountCollector built
 * around the caller's collector.
 */
package app.home;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import zl.r_2;

public final class FlowCollectorWrapper implements Flow {
    private final Flow upstream;

    public FlowCollectorWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    // Passes the suspension marker through; otherwise completes with the unit value.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A new wrapper is made for each collect call, so separate collections never share one.
        AlbumCountCollector wrapped = new AlbumCountCollector(collector);
        // The caller's continuation is handed on unchanged, so upstream resumes the caller
        // directly when it finishes.
        Object result = upstream.collect(wrapped, continuation);

        return (result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : r_2.a);
    }
}
