/*
 * Acts as a flow collector in which id decides what target is. For 0 it is the
 * SelectSongDetailViewModel; otherwise it is the next collector in the chain. Both paths end by
 * returning r_2.a. The second path first hands COROUTINE_SUSPENDED back up when the downstream
 * emit suspends, so the caller resumes later instead of treating the emission as done.
 */
package presentation.songs.select

import com.dortalor.global.domain.model.AppError
import coroutines.context.c_2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.flow.p_2
import result.Failure
import result.Result2
import flow.core.g_2
import zl.r_2

/**
 * [id] 0: stores the collected songs in the view model's UI state.
 * Otherwise: turns a song result into a list (empty on failure) and passes it to the downstream collector.
 */
class SelectSongDetailCollector(
    val target: Any?,
    val id: Int
) : g_2 {

    override fun emit(value: Any?, continuation: c_2): Any? {
        when (id) {
            0 -> {
                val songs = value as List<*>
                val uiState = (target as SelectSongDetailViewModel)._uiState as p_2
                // Reads the current value and retries i with it until i returns true. The new
                // state does not depend on current and replaces it wholly with the collected
                // songs.
                do {
                    val current = uiState.value
                } while (!uiState.i(current, SelectSongDetailUiState(songs)))
                return r_2.a
            }
            else -> {
                val downstream = target as g_2
                val raw = (value as Result2<*>).value
                val songs: List<*>
                if (raw !is Failure) {
                    songs = raw as List<*>
                } else {
                    val error = Result2.unwrapError(raw) as AppError
                    songs = emptyList<Any?>()
                }
                if (downstream.emit(songs, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return r_2.a
            }
        }
    }
}
