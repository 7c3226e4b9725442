/*
 * Transforms each value by kind before emitting it into upstream. Kind 0 forwards a String
 * unchanged. Every other kind unwraps a Result2: kind 1 takes the songs of an AlbumWithSongs, and
 * the remaining kinds take the wrapped value as a list. A Failure turns into an empty list, so the
 * collector downstream always receives a list for these kinds.
 */
package app.album.support

import kotlinx.coroutines.flow.FlowCollector
import model.AlbumWithSongs
import result.Result2
import result.Failure

// Drops blank queries, or unwraps results and emits an empty list on failure.
internal class MappedFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val input = value as String
                // Whitespace-only input such as "  " counts as blank, so nothing is emitted for
                // it.
                if (input.isBlank()) return
                upstream.emit(input)
            }
            1 -> {
                val mapped = when (val result = (value as Result2<*>).value) {
                    is Failure -> emptyList<Any?>()
                    else -> (result as AlbumWithSongs).songs
                }
                upstream.emit(mapped)
            }
            2 -> {
                val mapped = when (val result = (value as Result2<*>).value) {
                    is Failure -> emptyList<Any?>()
                    else -> result as List<*>
                }
                upstream.emit(mapped)
            }
            else -> {
                val mapped = when (val result = (value as Result2<*>).value) {
                    is Failure -> emptyList<Any?>()
                    else -> result as List<*>
                }
                upstream.emit(mapped)
            }
        }
    }
}
