/*
 * Wraps an upstream Flow and, on collection, sends every item through a MappedFlowCollector built
 * with this instance's mode before it reaches the downstream collector. Modes 0, 1 and 2 are
 * passed on as they are, and any other value becomes mode 3.
 */
package app.album.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectMapper implements Flow {
    public final int mode;
    public final Flow upstream;

    public FlowCollectMapper(Flow flow, int i) {
        this.mode = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Flow flow = this.upstream;
        switch (i) {
            case 0:
                Object collect = flow.collect(new MappedFlowCollector(collector, 0), continuation);
                // If the upstream collect suspends, the COROUTINE_SUSPENDED marker must be
                // returned as is so the coroutine resumes later. Any other result is replaced by
                // Unit, because collect completes with no value.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            case 1:
                Object collect2 = flow.collect(new MappedFlowCollector(collector, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
            case 2:
                Object collect3 = flow.collect(new MappedFlowCollector(collector, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;
            default:
                Object collect4 = flow.collect(new MappedFlowCollector(collector, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : unit;
        }
    }
}
