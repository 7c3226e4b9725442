/*
 * Forwards each emitted scan state to the fragment's handler.
 */
package app.scanmusic

import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicFragment
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: ScanMusicFragment
) : FlowCollector<ScanMusicUiState> {

    override suspend fun emit(value: ScanMusicUiState) {
        // `with` puts the fragment in scope, so its member extension can be called.
        with(fragment) { value.handleUiSate() }
    }
}
