/*
 * Holds the current list of playlist options as one state value.
 */
package app.playlist

import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption

data class PlaylistUiState(
    val playListOptions: List<PlayListOption>
)
