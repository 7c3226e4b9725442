/*
 * A section heading for one search tab, with a flag for showing view-all.
 */
package app.songsearch

import com.music.mp3.audio.musicplayer.presentation.songsearch.SearchTabCategory

data class SearchTitle(
    val searchTab: SearchTabCategory,
    val showViewAll: Boolean
) : SearchData() {

    /**
     * Returns a copy; the original keeps its flag.
     */
    fun withoutViewAll() = copy(
        showViewAll = false
    )

    override fun toString(): String =
        "Title(searchTab=$searchTab, showViewAll=$showViewAll)"
}
