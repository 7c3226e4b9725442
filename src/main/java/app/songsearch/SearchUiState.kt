/*
 * Holds one search screen state: the active tab, the query, a combined list and one row list per
 * category.
 */
package app.songsearch

import com.music.mp3.audio.musicplayer.presentation.songsearch.SearchTabCategory

data class SearchUiState(
    val currentTab: SearchTabCategory,

    val searchAll: List<SearchData>,

    val songs: List<SearchData>,

    val playlists: List<SearchData>,

    val folders: List<SearchData>,

    val albums: List<SearchData>,

    val artists: List<SearchData>,

    val query: String
)
