/*
 * Builds the add-to-playlist sheet for one artist: the create-playlist callback is set as a
 * property on the new fragment, while the artist goes into the fragment's argument bundle as a
 * Parcelable under the key ARTIST_NAME_ARGS.
 */
package app.artist

import android.os.Bundle
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet

object ArtistBottomSheetFactory {
    fun newInstance(
        artist: ArtistWithSongAndAlbumCount,
        onCreatePlaylist: () -> Unit
    ): AddToPlaylistArtistBottomSheet {
        val fragment = AddToPlaylistArtistBottomSheet().apply {
            this.onCreatePlaylist = onCreatePlaylist
        }
        val args = Bundle().apply {
            putParcelable("ARTIST_NAME_ARGS", artist)
        }
        fragment.arguments = args

        return fragment
    }
}
