/*
 * Builds CreatePlaylistBottomSheet instances. The title and the preset playlist name go into the
 * arguments Bundle under fixed string keys, while the name callback is assigned straight to the
 * sheet's property rather than stored in the Bundle.
 */
package app.playlist

import android.os.Bundle
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet

open class CreatePlaylistBottomSheetFactory {

    fun newInstance(
        title: String,
        playlistName: String,
        createNewPlaylist: (newName: String) -> Unit
    ): CreatePlaylistBottomSheet {
        return CreatePlaylistBottomSheet().apply {
            arguments = Bundle().apply {
                putString("TITLE_ARGS", title)
                putString("NAME_PLAYLIST_ARGS", playlistName)
            }
            this.createNewPlaylist = createNewPlaylist
        }
    }

    fun newInstanceWithDefaults(
        title: String,
        createNewPlaylist: (newName: String) -> Unit
    ): CreatePlaylistBottomSheet {
        // Opens the sheet with an empty preset name.
        return newInstance(title, "", createNewPlaylist)
    }
}
