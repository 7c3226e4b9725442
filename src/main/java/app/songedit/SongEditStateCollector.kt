/*
 * Passes flow values to SongEditFragment. Kind 0 casts each value to SongDetailUiState, and any
 * other kind casts it to Song, so a mismatched value throws.
 */
package app.songedit

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment
import flow.core.g_2

class SongEditStateCollector(
    val fragment: SongEditFragment,
    val kind: Int
) : g_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.handleUiState(value as SongDetailUiState)
            else -> fragment.handleSongDetailState(value as Song)
        }
    }
}
