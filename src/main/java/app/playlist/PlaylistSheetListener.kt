package app.playlist

import com.dortalor.global.domain.model.PlaylistWithSongCount

/**
 * Actions of the playlist option sheet, each with the playlist the sheet was opened on.
 */
interface PlaylistSheetListener {
    fun onRenameClick(playlist: PlaylistWithSongCount)

    fun onDeleteClick(playlist: PlaylistWithSongCount)
}
