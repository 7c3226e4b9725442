/*
 * Wraps one playlist with its songs as a search row.
 */
package app.songsearch

import model.PlayListWithSongs

data class PlaylistItem(val playlist: PlayListWithSongs) : SearchData() {
    override fun toString(): String = "PlaylistType(playlist=$playlist)"
}
