/*
 * Holds the selection screen's playlists and the select-all flag; EMPTY starts with no playlists
 * and nothing selected.
 */
package app.playlist.select

import com.dortalor.global.domain.model.PlaylistWithSongCount

data class SelectPlayListDetailUiState(
    val playList: List<PlaylistWithSongCount>,
    val isSelectedAll: Boolean
) {
    companion object {
        val EMPTY = SelectPlayListDetailUiState(
            playList = emptyList(),
            isSelectedAll = false
        )
    }
}
