/*
 * Feeds flow values into a view model, and mode picks what is done with them. Mode 0 treats each
 * value as the playlist list and stores it in the view model's ui state. Every other mode unwraps
 * a Result2 and forwards its value to the view model, which here acts as a flow collector.
 */
package app.playlist.select

import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import result.Failure
import result.Result2

class PlaylistStateCollector(
    private val viewModel: Any,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The generic cast is unchecked, so only a non-List value fails here; wrong
                // element types fail later where they are read.
                val playList = value as List<PlaylistWithSongCount>
                (viewModel as PlaylistSelectViewModel)._uiState.update { state ->
                    state.copy(
                        playList = playList
                    )
                }
            }
            else -> {
                // A failed result is passed downstream as an empty list
                var result: Any? = (value as Result2<*>).value
                // Turning a failure into an empty list means the receiver never sees an error,
                // only no playlists.
                if (result is Failure) {
                    val error = Result2.unwrapError(result) as AppError
                    result = emptyList<PlaylistWithSongCount>()
                }
                (viewModel as FlowCollector<Any?>).emit(result)
            }
        }
    }
}
