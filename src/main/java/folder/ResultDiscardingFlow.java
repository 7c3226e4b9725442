/*
 * A Flow that collects its source through a FilteringCollector wrapped around the downstream
 * collector, keeping the source's suspension but not its completion value.
 */
package folder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import zl.r_2;

public final class ResultDiscardingFlow implements Flow {
    public final Flow source;
    public ResultDiscardingFlow(Flow flow) {
        this.source = flow;
    }

    // Collects the source through a wrapping collector and completes with a unit result
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        var collector = new FilteringCollector(flowCollector);
        var result = source.collect(collector, continuation);
        // Passing the suspension marker upward lets the caller resume later; otherwise r_2.a
        // replaces whatever the source returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return r_2.a;
    }
}
