/*
 * Builds an AddToPlaylistAlbumBottomSheet for one album, setting the create-playlist callback on
 * the instance and passing the album name through the arguments bundle.
 */
package app.album.support

import android.os.Bundle
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet

object AddToPlaylistAlbumSheetFactory {

    fun newInstance(
        albumName: String,
        onCreatePlaylist: () -> Unit
    ): AddToPlaylistAlbumBottomSheet {
        return AddToPlaylistAlbumBottomSheet().apply {
            this.onCreatePlaylist = onCreatePlaylist
            this.arguments = Bundle().apply {
                putString("ALBUM_NAME_ARGS", albumName)
            }
        }
    }
}
