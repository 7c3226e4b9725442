/*
 * Keeps the playlist list for a multi-select screen and lets the user mark playlists one at a time
 * or all at once, then delete the marked ones. The init collector copies every repository emission
 * into the state. Each emission replaces the whole state, so the selection flags come from the
 * repository items and isSelectedAll is reset to false. The selection methods only rewrite the
 * flags inside the current state. deletePlaylist reads them to choose the ids it passes to the
 * repository.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.select.SelectPlayListDetailUiState
import com.dortalor.global.domain.model.PlaylistWithSongCount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.PlaylistRepository

@HiltViewModel
class PlaylistSelectViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(SelectPlayListDetailUiState.EMPTY)
    val uiState: StateFlow<SelectPlayListDetailUiState>
        get() = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            playlistRepository.observeAllPlaylists()
                .map { playlists ->
                    SelectPlayListDetailUiState(playList = playlists.getOrDefault(emptyList()), isSelectedAll = false)
                }
                .collect { state ->
                    _uiState.update { state }
                }
        }
    }

    fun selectPlaylist(playlistSelect: PlaylistWithSongCount) {
        _uiState.update { state ->
            state.copy(
                playList = state.playList.map {
                    // Items are matched by playlistId, so only the tapped playlist flips.
                    // isSelectedAll is left as it is.
                    if (it.playlistId == playlistSelect.playlistId) {
                        it.copy(isSelected = !it.isSelected)
                    } else it
                }
            )
        }
    }

    fun selectAllPlaylist() {
        _uiState.update { state ->
            val selectAll = !state.playList.all { it.isSelected }
            state.copy(
                playList = state.playList.map {
                    // Every item is cleared only when all are currently selected; otherwise every
                    // item is selected, so this switches between all-selected and none-selected.
                    it.copy(isSelected = selectAll)
                },
                isSelectedAll = selectAll
            )
        }
    }

    fun deletePlaylist() {
        viewModelScope.launch {
            // The ids come from the state at the moment of the call. With nothing selected, an
            // empty list is passed.
            playlistRepository.deletePlaylist(
                _uiState.value.playList.filter { it.isSelected }.map { it.playlistId }
            )
        }
    }
}
