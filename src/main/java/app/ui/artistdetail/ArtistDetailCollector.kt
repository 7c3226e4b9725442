/*
 * Forwards every emitted flow value to one of the fragment's handlers, chosen by mode. The
 * unchecked casts mean each flow must emit the type that its mode expects, or emit throws a
 * ClassCastException.
 */
package app.ui.artistdetail

import model.AlbumWithSongs
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import model.ArtistWithSongs
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailCollector<T>(
    val fragment: ArtistDetailFragment,
    val mode: Int,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> fragment.handleUiArtistDetail(value as ArtistWithSongAndAlbumCount)
            1 -> fragment.handleAlbumArtist(value as List<AlbumWithSongs>)
            else -> fragment.handleSongArtist(value as ArtistWithSongs)
        }
    }
}
