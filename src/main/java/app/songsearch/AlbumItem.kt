/*
 * Wraps one Album as a search row; toString labels it AlbumType.
 */
package app.songsearch

import com.dortalor.global.domain.model.Album

data class AlbumItem(val album: Album) : SearchData() {
    override fun toString(): String = "AlbumType(album=$album)"
}
