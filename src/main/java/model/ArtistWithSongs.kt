/*
 * Pairs an Artist with its songs; EMPTY joins Artist.EMPTY with no songs.
 */
package model

import com.dortalor.global.domain.model.Song

data class ArtistWithSongs(
    val artist: Artist,
    val songs: List<Song>
) {
    companion object {
        val EMPTY = ArtistWithSongs(
            artist = Artist.EMPTY,
            songs = listOf()
        )
    }
}
