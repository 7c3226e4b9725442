/*
 * Collects upstream through a wrapper collector that is given this flow, a previous-key holder and
 * the downstream collector.
 */
package flow.core

import flow.internal.Sentinels
import kotlin.jvm.internal.Ref

class DistinctUntilChangedFlow(
    private val upstream: Flow< Any?>
) : Flow<Any?> {
    val keySelector: (Any?) -> Any? = MutableStateFlow.IDENTITY
    val policy: (Any?, Any?) -> Boolean = MutableStateFlow.DEFAULT_EQUIVALENCE

    /**
     * Each collect call makes its own holder, so separate collectors don't share what they last
     * saw.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Last seen key, starting at the empty marker.
        val previous = Ref.ObjectRef<Any?>()
        previous.element = Sentinels.NULL
        val d = kotlinx.coroutines.flow.d_2(this, previous, collector)
        upstream.collect(d)
    }

}
