/*
 * Flow collectors for the add-to-playlist sheet: one passes each emitted playlist list to
 * handleMyPlayListState, the other passes each emitted song list to handleMyFavouriteState.
 */
package app.artist

import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistStateCollector(private val sheet: AddToPlaylistArtistBottomSheet) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Both casts check only the List type at runtime, so a wrongly typed element surfaces
        // later, when the sheet reads it.
        @Suppress("UNCHECKED_CAST")
        sheet.handleMyPlayListState(value as List<PlaylistWithSongCount>)
    }
}

internal class FavouriteStateCollector(private val sheet: AddToPlaylistArtistBottomSheet) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        @Suppress("UNCHECKED_CAST")
        sheet.handleMyFavouriteState(value as List<Song>)
    }
}
