/*
 * Creates a PlaylistBottomSheet that carries the playlist as a Parcelable argument under the
 * PLAYLIST_OPTION key; the optional listener is set on the sheet instance, not in the Bundle.
 */
package app.playlist

import android.os.Bundle
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet

open class PlaylistBottomSheetFactory {

    fun newInstance(
        playlist: PlaylistWithSongCount,
        listener: PlaylistSheetListener?
    ): PlaylistBottomSheet {
        return PlaylistBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("PLAYLIST_OPTION", playlist)
            }
            this.listener = listener
        }
    }
}
