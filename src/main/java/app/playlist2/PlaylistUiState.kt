/*
 * Holds a playlist option with its songs; EMPTY pairs the default option with no songs.
 */
package app.playlist2

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption

data class PlaylistUiState( val playlistType: PlayListOption, val songs: List<Song>) {
    companion object {
        val EMPTY = PlaylistUiState(PlayListOption.defaultOption, emptyList())
    }
}
