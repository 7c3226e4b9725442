package app.songselect.flow

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.PlaylistSelectOption

/**
 * State of the song select screen: the songs on offer (the library less the playlist's songs), the
 * songs matching the search text, and the songs taken by the source picked in the popup menu.
 */
data class SongSelectUiState(
    val songs: List<Song> = emptyList(),
    val searchResults: List<Song> = emptyList(),
    val selectedSongs: List<Song> = emptyList(),
    val selectedOption: PlaylistSelectOption = PlaylistSelectOption.ALL_SONGS
)
