package app.home;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.context.c_2;
import flow.core.f_2;
import flow.core.g_2;
import zl.r_2;

public final class FlowCollectorWrapper implements f_2 {
    private final f_2 upstream;

    public FlowCollectorWrapper(f_2 upstream) {
        this.upstream = upstream;
    }

    // Passes the suspension marker through; otherwise completes with the unit value.
    @Override
    public Object collect(g_2 collector, c_2 continuation) {
        // Every value from upstream passes through AlbumCountCollector before it reaches
        // collector.
        AlbumCountCollector wrapped = new AlbumCountCollector(collector);
        Object result = upstream.collect(wrapped, continuation);

        return (result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : r_2.a);
    }
}
