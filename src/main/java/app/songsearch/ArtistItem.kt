/*
 * Wraps one artist and its song and album counts as a search row.
 */
package app.songsearch

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount

data class ArtistItem(val artist: ArtistWithSongAndAlbumCount) : SearchData() {
    override fun toString(): String = "ArtistType(artist=$artist)"
}
