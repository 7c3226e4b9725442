/*
 * Builds the artist options sheet the same way: the action listener is assigned directly on the
 * new fragment, and the artist is stored in its arguments as a Parcelable under the key
 * ARTIST_OPTION.
 */
package app.artist

import android.os.Bundle
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet

object ArtistOptionBottomSheetFactory {
    fun newInstance(
        artist: ArtistWithSongAndAlbumCount,
        listener: ArtistActionListener
    ): ArtistBottomSheet {
        val fragment = ArtistBottomSheet().apply {
            this.listener = listener
        }
        val args = Bundle().apply {
            putParcelable("ARTIST_OPTION", artist)
        }
        fragment.arguments = args

        return fragment
    }
}
