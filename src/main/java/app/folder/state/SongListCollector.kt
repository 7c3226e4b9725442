/*
 * Collects flow values in one of two modes chosen by type. Type 0 writes an emitted song list into
 * the view model's UI state. Any other type unpacks a Result2 and forwards its list, or an empty
 * list on failure, to another collector.
 */
package app.folder.state

import com.dortalor.global.domain.model.AppError
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.dortalor.global.domain.model.Song
import result.Failure
import result.Result2

class SongListCollector(
    val target: Any,
    val type: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val songs = value as List<Song>
                (target as SelectSongFolderDetailViewModel)._uiState.update { it.copy(songs = songs) }
            }
            else -> {
                val outcome = (value as Result2<*>).value
                // A failed result falls back to an empty song list
                val songs = if (outcome !is Failure) {
                    outcome as List<Any?>
                } else {
                    // Throws ClassCastException if the error is not an AppError.
                    Result2.unwrapError(outcome) as AppError
                    emptyList<Any?>()
                }
                (target as FlowCollector<Any?>).emit(songs)
            }
        }
    }
}
