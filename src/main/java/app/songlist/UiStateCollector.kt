/*
 * Passes each value a flow emits to SongFragment.handleUiState, cast unchecked to List<Song>, so
 * the flow must emit song lists.
 */
package app.songlist

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    private val fragment: SongFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?,
    ) =
        fragment.handleUiState(value as List<Song>)
}
