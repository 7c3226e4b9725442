package folder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.context.c_2;
import flow.core.a0_2;
import flow.core.f_2;
import flow.core.g_2;
import zl.r_2;

/**
 * Wraps a source flow so that collection goes through FilteringCollector.
 */
public final class ResultDiscardingFlow implements f_2 {
    public final f_2 source;
    public ResultDiscardingFlow(a0_2 flow) {
        this.source = flow;
    }

    // Collects the source through a wrapping collector and completes with a unit result
    @Override
    public final Object collect(g_2 flowCollector, c_2 continuation) {
        var collector = new FilteringCollector(flowCollector);
        var result = source.collect(collector, continuation);
        // The suspension marker must be returned unchanged so the caller is resumed later. Only a
        // finished collection returns r_2.a.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return r_2.a;
    }
}
