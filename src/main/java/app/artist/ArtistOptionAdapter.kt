/*
 * Routes actions from the artist options sheet back to ArtistFragment: the three id-based actions
 * each make one call on the fragment's view model (play-songs calls addToQueue, add-to-queue calls
 * playNextSong, share calls playAllSongByArtist), and the options action opens the fragment's
 * add-to-playlist sheet.
 */
package app.artist

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment

class ArtistOptionAdapter(private val fragment: ArtistFragment) : ArtistActionListener {

    override fun onPlaySongs(artistId: String) {
        fragment.viewModel.addToQueue(artistId)
    }

    override fun onAddToQueue(artistId: String) {
        fragment.viewModel.playNextSong(artistId)
    }

    override fun onShareArtist(artistId: String) {
        fragment.viewModel.playAllSongByArtist(artistId)
    }

    override fun onArtistOptionsClick(name: ArtistWithSongAndAlbumCount) {
        fragment.showAddToPlaylistBottomSheet(name)
    }
}
