/*
 * Wraps a source Flow so that collecting it sends every emitted value through a PlaylistFlowMapper
 * built around the downstream collector and a mapper mode. It follows Kotlin coroutine rules: if
 * the source suspends, the COROUTINE_SUSPENDED marker is handed back so the caller resumes later;
 * otherwise collection completes with Unit.
 */
package app.playlist2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowCollectAdapter implements Flow {

	// Passed on to PlaylistFlowMapper to select its mapping
	public final int mode;

	public final Flow source;

	public FlowCollectAdapter(Flow source, int mode) {
		this.mode = mode;
		this.source = source;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		final Object unit = Unit.INSTANCE;
        final int mode = this.mode;
        final Flow source = this.source;
		// Modes 0 and 1 pass through as given, and any other value, for example 5 or -1, becomes
		// mapper mode 2.
		switch (mode) {
            case 0: {
                Object result = source.collect(new PlaylistFlowMapper(collector, 0), continuation);
                // The marker must be returned instead of Unit, or the caller would treat a
                // suspended collection as already finished.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }

			case 1: {
                Object result = source.collect(new PlaylistFlowMapper(collector, 1), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }

			default: {
                Object result = source.collect(new PlaylistFlowMapper(collector, 2), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
		}
	}


}
