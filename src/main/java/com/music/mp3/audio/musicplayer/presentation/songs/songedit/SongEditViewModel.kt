/*
 * Holds the text of a song's editable fields as a state flow and exposes the song handed over
 * through saved state as a separate flow. The update methods each replace one field of the UI
 * state. They use update with copy, so each change is applied atomically against the latest state,
 * and concurrent edits to different fields don't overwrite each other. In this class uiState
 * starts at SongDetailUiState.EMPTY and is never filled from initSong.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.songedit.SongDetailUiState

import com.dortalor.global.domain.model.Song

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SongEditViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Private mutable backing for uiState, so only this view model's methods can change the
     * fields.
     */
    private val _uiState = MutableStateFlow(SongDetailUiState.EMPTY)

    val uiState = _uiState.asStateFlow()

    /**
     * Falls back to Song.EMPTY when no song was saved under this key.
     */
    val initSong = savedStateHandle.getStateFlow(
        "SONG_TO_SONG_DETAIL",
        Song.EMPTY
    )

    fun updateSongName(songName: String) {
        _uiState.update {
            it.copy(
                songName = songName
            )
        }
    }

    fun updateArtistName(artistName: String) {
        _uiState.update {
            it.copy(
                artistName = artistName
            )
        }
    }

    fun updateAlbumName(albumName: String) {
        _uiState.update {
            it.copy(
                albumName = albumName
            )
        }
    }

    fun updateGenreName(genreName: String) {
        _uiState.update {
            it.copy(
                genreName = genreName
            )
        }
    }

}
