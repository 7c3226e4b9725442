/*
 * UI state holding a folder's selectable songs, with a shared EMPTY instance.
 */
package app.folder.state

import com.dortalor.global.domain.model.Song

data class SelectSongFolderDetailUiState(
    val songs: List<Song>
){
    companion object{
        @JvmField
        val EMPTY = SelectSongFolderDetailUiState(
            songs = emptyList()
        )
    }
}
