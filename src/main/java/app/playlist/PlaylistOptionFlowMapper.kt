/*
 * Passes each emitted Result2 on to the wrapped collector as a list, and replaces a Failure value
 * with an empty list.
 */
package app.playlist

import result.Result2
import result.Failure
import flow.core.g_2

class PlaylistOptionFlowMapper(
    private val collector: g_2<Any?>, private val index: Int
) : g_2<Any?> {
    override suspend fun emit(value: Any?) {
        val mappedResult = ((value as Result2<*>).value).let {
            if (it is Failure) emptyList<Any>()
            else it as List<*>
        }
        collector.emit(mappedResult)
    }
}
