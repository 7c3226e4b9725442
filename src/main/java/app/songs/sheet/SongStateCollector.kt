/*
 * Passes each emitted song to one of two song sheets, picked by mode.
 */
package app.songs.sheet

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class SongStateCollector(
    private val sheet: BaseBottomSheetFragment<*>,
    private val mode: Int
) : FlowCollector<Song> {

    override  suspend fun emit(value: Song) {
        // Mode 0 requires the sheet to be a MoreOptionSongBottomSheet, and any other mode requires
        // a SongDetailBottomSheet; a mismatched sheet makes the cast throw.
        if (mode == 0) (sheet as MoreOptionSongBottomSheet).handleSongState(value)
        else (sheet as SongDetailBottomSheet).handleSongState(value)
    }
}
