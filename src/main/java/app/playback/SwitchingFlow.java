/*
 * A Flow that collects upstream through a PreferenceFlowCollector wrapping the downstream
 * collector, where variant selects the wrapper's mode: 0 and 1 pass through, and any other value
 * becomes 2. Collection returns COROUTINE_SUSPENDED when upstream suspends and Unit once it
 * completes.
 */
package app.playback;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow
{
	public final int variant;
	public final Flow upstream;

	public SwitchingFlow(final Flow upstream, int variant)
	{
		this.variant = variant;
		this.upstream = upstream;
	}

	@Override
	public Object collect(FlowCollector toCollector, Continuation continuation)
	{
		// Returned when upstream finished without suspending, as Flow.collect requires.
		Object unit = Unit.INSTANCE;

        switch (variant)
        {
            case 0:
            {
                // COROUTINE_SUSPENDED must pass through unchanged, because returning Unit instead
                // would tell the caller that collection finished while it is still pending.
                Object result = this.upstream.collect(new PreferenceFlowCollector(toCollector, 0), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                {
                    return result;
                }
                return unit;
            }
            case 1:
            {
                Object result = this.upstream.collect(new PreferenceFlowCollector(toCollector, 1), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                {
                    return result;
                }
                return unit;
            }
            // Any variant other than 0 or 1, including a negative one, is collapsed into mode 2.
            default:
            {
                Object result = this.upstream.collect(new PreferenceFlowCollector(toCollector, 2), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                {
                    return result;
                }
                return unit;
            }
        }
	}
}
