/*
 * Pairs a PlayList with its songs; EMPTY joins PlayList.EMPTY with no songs.
 */
package model

import com.dortalor.global.domain.model.Song

data class PlayListWithSongs(
    val playlist: PlayList,
    val songs: List<Song>
) {
    companion object {
        val EMPTY = PlayListWithSongs(
            playlist = PlayList.EMPTY,
            songs = listOf()
        )
    }
}
