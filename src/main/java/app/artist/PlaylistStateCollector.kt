package app.artist

import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted list unchanged to the sheet; the list's element type is not checked here.
 */
internal class PlaylistStateCollector(private val sheet: AddToPlaylistArtistBottomSheet) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        sheet.handleMyPlayListState(value)
    }
}

internal class FavouriteStateCollector(private val sheet: AddToPlaylistArtistBottomSheet) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        sheet.handleMyFavouriteState(value)
    }
}
