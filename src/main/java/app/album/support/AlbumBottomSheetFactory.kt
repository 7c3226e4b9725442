/*
 * Creates an AlbumBottomSheet that gets the album as a Parcelable argument under ALBUM_OPTION and
 * reports chosen actions to the given AlbumSongActions listener.
 */
package app.album.support

import android.os.Bundle
import com.dortalor.global.domain.model.Album
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet

object AlbumBottomSheetFactory {

    fun newInstance(
        album: Album,
        listener: AlbumSongActions
    ): AlbumBottomSheet {
        return AlbumBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("ALBUM_OPTION", album)
            }
            this.listener = listener
        }
    }
}
