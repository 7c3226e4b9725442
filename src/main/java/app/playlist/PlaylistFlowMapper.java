/*
 * Flow wrapper that, on collect, feeds the upstream into the downstream collector through a
 * PlaylistOptionFlowMapper built with this object's mode. The branches differ only in the mode
 * passed, except that every mode outside 0 to 4 becomes 5. The return follows the Kotlin suspend
 * convention: the suspension marker is passed back so the caller suspends, and any other result is
 * replaced by zl.r_2.a.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects the upstream flow through a {@link PlaylistOptionFlowMapper} chosen by the mode.
 */
public final class PlaylistFlowMapper implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    /**
     * Collected anew on every collect call; this wrapper keeps no state between collections.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    public PlaylistFlowMapper(kotlinx.coroutines.flow.Flow input, int mode) {
        this.mode = mode;
        this.upstream = input;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        // A suspend call returns this marker when it has suspended; comparing by identity tells
        // suspension from completion.
        Object result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object completed = zl.r_2.a;
        kotlinx.coroutines.flow.Flow flow = this.upstream;
        // Mode is read on each collect; mode 9 and mode -1 both build the mapper with 5.
        switch (this.mode) {
            case 0: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 0), continuation);
                // On suspension the marker is returned as is, so the caller waits and resumes
                // through the continuation; otherwise collection has already finished.
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
            case 1: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 1), continuation);
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
            case 2: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 2), continuation);
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
            case 3: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 3), continuation);
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
            case 4: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 4), continuation);
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
            default: {
                Object collected = flow.collect(new PlaylistOptionFlowMapper(flowCollector, 5), continuation);
                if (collected == result) {
                    return collected;
                }
                return completed;
            }
        }
    }
}
