/*
 * Filters or normalises values by type before passing them to upstream. Type 0 forwards numeric
 * ids except -1, type 1 unwraps a Result2 into a PlayListWithSongs, and other types unwrap it into
 * a list.
 */
package app.playlist2

import com.dortalor.global.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import model.PlayListWithSongs
import result.Failure
import result.Result2

class PlaylistFlowMapper(val upstream: FlowCollector<Any?>, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when(type) {
        0 -> {
            // -1 marks a missing playlist id and is not forwarded
            if ((value as Number).toLong() == -1L) {
            } else {
                upstream.emit(value)
            }
        }
        // A Failure or a null playlist both become PlayListWithSongs.EMPTY, so this branch never
        // emits null.
        1 -> upstream.emit(
            when (val result = (value as Result2<*>).value) {
                is Failure -> {
                    val error = Result2.unwrapError(result) as AppError?
                    PlayListWithSongs.EMPTY
                }
                else -> (result as PlayListWithSongs?) ?: PlayListWithSongs.EMPTY
            }
        )
        else -> upstream.emit(
            when (val result = (value as Result2<*>).value) {
                is Failure -> {
                    // Here a Failure yields an empty list, but a null success value passes through
                    // as null.
                    val error = Result2.unwrapError(result) as AppError?
                    emptyList<Any?>()
                }
                else -> result as List<*>?
            }
        )
    }
}
