/*
 * Implements ArtistActionListener by forwarding each callback to SongSearchFragment. The three
 * string callbacks pass the artist name unchanged to one of three artistViewModel methods. The
 * options click passes the full artist record to the fragment's add-to-playlist bottom sheet.
 */
package app.songsearch

import app.artist.ArtistActionListener
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

class ArtistActionHandler(private val fragment: SongSearchFragment) : ArtistActionListener {
    override fun onPlaySongs(artist: String) {
        fragment.artistViewModel.addToQueue(artist)
    }

    override fun onAddToQueue(artist: String) {
        fragment.artistViewModel.playNextSong(artist)
    }

    override fun onShareArtist(artist: String) {
        fragment.artistViewModel.playAllSongByArtist(artist)
    }

    override fun onArtistOptionsClick(artist: ArtistWithSongAndAlbumCount) {
        fragment.showAddArtistToPlaylistBottomSheet(artist)
    }
}
