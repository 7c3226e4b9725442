/*
 * Runs an action before collecting upstream, so anything the action emits reaches the collector
 * first.
 */
package flow.core

import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class OnStartFlow(private val onStart: suspend (FlowCollector<Any?>) -> Unit, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            onStart(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Upstream gets the plain collector, not the released SafeCollector.
        upstream.collect(collector)
    }
}
