/*
 * Runs an action once upstream collection ends, passing null as the cause when it ends normally.
 */
package flow.core

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class OnCompletionFlow(
    upstream: OnStartFlow,
    private val onCompletion: suspend (FlowCollector< Any?>, Throwable?) -> Unit
) : Flow<Any?> {
    private val upstream: Flow<Any?> = upstream

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            // On failure the action gets a collector wrapping the error, then the error is rethrown.
            kotlinx.coroutines.flow.e_2.b(ThrowingCollector(t), onCompletion, t)
            throw t
        }
        // SafeCollector checks the action's emissions against the current coroutine context, and
        // it is released in finally even if the action throws.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            onCompletion(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
