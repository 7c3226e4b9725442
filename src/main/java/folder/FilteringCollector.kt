/*
 * Passes each emitted string downstream unless it is empty or only whitespace.
 */
package folder

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
