/*
 * Emits from one of three sources chosen by kind: each element of an iterable, a single value, or
 * everything from another flow.
 */
package flow.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SourceFlow( private val source: Any?, private val kind: Int) : Flow<Any?> {
    override  suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            ARRAY -> {
                for (item in source as Iterable< Any?>) {
                    collector.emit(item)
                }
            }
            SINGLE -> {
                collector.emit(source)
            }
            else -> {
                // Any kind other than ARRAY or SINGLE requires source to be a Flow; otherwise the
                // cast throws.
                val flow = source as Flow<Any?>
                collector.emitAll(flow)
            }
        }
    }

    companion object {
        const val ARRAY: Int = 0
        const val SINGLE: Int = 1
    }
}
