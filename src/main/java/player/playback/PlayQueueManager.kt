/*
 * Exposes the queue's state as StateFlows, which always hold a latest value, and song changes as a
 * SharedFlow of Int. Alongside these are calls that edit the queue, the current index and the
 * modes.
 */
package player.playback

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.RepeatMode
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The play queue: the songs in play order, the current song, and the repeat and shuffle modes.
 */
interface PlayQueueManager {
    val songs: List<Song>
    val currentSong: StateFlow<Song?>
    val songChangeEventsReadOnly: SharedFlow<Int>
    val repeatMode: StateFlow<RepeatMode>
    val shuffleMode: StateFlow<Boolean>

    fun appendSongs(songs1: List<Song>): Boolean
    fun playNext(songs: List<Song>): Boolean
    fun clearQueue()
    fun refreshCurrentSongIndex()
    /**
     * The result is nullable, so callers must handle the case where no song is returned.
     */
    fun getSongAt(index: Int): Song?
    fun removeSongs(removed: ArrayList<Song>): Boolean
    fun removeSong(song: Song): Boolean
    fun setCurrentIndex(index: Int)
    fun setQueue(songs: List<Song>, positionStart: Int, playWhenReady: Boolean, positionMs: Long)
    fun updateSong(song: Song): Boolean
    fun setRepeatMode(repeatModeParam: RepeatMode)
    fun setShuffleMode(mode: Boolean)
}
