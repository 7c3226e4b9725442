package presentation.songs.select

import com.dortalor.global.domain.model.Song

/** The multi-select screen's state: every library song, each with its selection flag. */
data class SelectSongDetailUiState(val songs: List<Song>) {

    companion object {
        @JvmField
        val EMPTY = SelectSongDetailUiState(emptyList())
    }
}
