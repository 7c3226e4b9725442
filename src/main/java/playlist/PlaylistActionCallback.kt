package playlist

import app.playlist.PlaylistSheetListener
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

/**
 * The search screen's answer to the playlist option sheet: rename and delete open the search
 * screen's own sheets for [playlist]. [kind] tells the opening row's kind.
 */
class PlaylistActionCallback(
    val fragment: SongSearchFragment,
    val playlist: PlaylistWithSongCount,
    val kind: Int
) : PlaylistSheetListener {
    override fun onRenameClick(playlist: PlaylistWithSongCount) = fragment.showRenamePlaylistBottomSheet(playlist)

    override fun onDeleteClick(playlist: PlaylistWithSongCount) = fragment.showConfirmDeleteBottomSheet(playlist)
}
