/*
 * Passes each SearchUiState from the flow straight to the fragment's handleSearchDataState, in
 * emission order.
 */
package app.songsearch

import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment
import kotlinx.coroutines.flow.FlowCollector

class SearchStateCollector(private val fragment: SongSearchFragment) : FlowCollector<SearchUiState> {
    override suspend fun emit(value: SearchUiState) {
        fragment.handleSearchDataState(value)
    }
}
