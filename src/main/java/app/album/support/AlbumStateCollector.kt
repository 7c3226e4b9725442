/*
 * Forwards each emitted flow value to a fragment handler chosen by index: 0 to playlists and 1 to
 * favourites on AddToPlaylistAlbumBottomSheet, and any other index to album detail on
 * AlbumDetailFragment.
 */
package app.album.support

import androidx.fragment.app.Fragment
import model.AlbumWithSongs
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class AlbumStateCollector(
    val fragment: Fragment,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The fragment type and value type must match the index, otherwise emit throws
        // ClassCastException.
        when (index) {
            0 -> (fragment as AddToPlaylistAlbumBottomSheet).handleMyPlayListState(
                value as List<Nothing>
            )
            1 -> (fragment as AddToPlaylistAlbumBottomSheet).handleMyFavouriteState(
                value as List<Nothing>
            )
            else -> (fragment as AlbumDetailFragment).handleAlbumDetailState(
                value as AlbumWithSongs
            )
        }
    }
}
