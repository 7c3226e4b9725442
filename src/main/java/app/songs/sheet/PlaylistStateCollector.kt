/*
 * Routes each emitted list to the add-to-playlist sheet, choosing the handler by mode.
 */
package app.songs.sheet

import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class PlaylistStateCollector(
    private val sheet: AddToPlaylistBottomSheet,
    private val mode: Int
) : FlowCollector<List<*>> {

    @Suppress("UNCHECKED_CAST")
    override  suspend fun emit(value: List<*>) {
        // Mode 0 reads the list as playlists with counts, and any other mode reads it as songs;
        // the cast does not check element types.
        if (mode == 0) sheet.handleMyPlayListState(value as List<PlaylistWithSongCount>) else sheet.handleMyFavouriteState(value as List<Song>)
    }


}
