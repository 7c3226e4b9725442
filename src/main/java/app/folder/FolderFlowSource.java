/*
 * Flow that forwards collection to an upstream flow and places a FolderFlowMapper between upstream
 * and the caller's collector; kind selects the mapper variant.
 */
package app.folder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FolderFlowSource implements Flow {
    public final int kind;
    public final Flow upstream;

    public FolderFlowSource(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        // Kinds 0 and 1 pass through unchanged; every other value, such as 7 or -1, is sent as
        // mapper kind 2.
        switch (kind) {
            case 0: {
                Object r = upstream.collect(new FolderFlowMapper(collector, 0), continuation);
                // Returns the suspension marker so the coroutine resumes later; otherwise
                // collection has finished and Unit is returned.
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : result;
            }
            case 1: {
                Object r = upstream.collect(new FolderFlowMapper(collector, 1), continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : result;
            }
            default: {
                Object r = upstream.collect(new FolderFlowMapper(collector, 2), continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : result;
            }
        }
    }
}
