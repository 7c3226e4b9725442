/*
 * Pairs a possibly null Album with its list of songs.
 */
package model

import com.dortalor.global.domain.model.Song
import com.dortalor.global.domain.model.Album

data class AlbumWithSongs(
    val album: Album?,
    val songs: List<Song>
)
