package player.playback

import com.dortalor.global.domain.model.Song

/**
 * Starts playback of a list of songs: fills the queue and connects to the music service when it
 * is not running yet.
 */
interface PlayerMusicManager {
    suspend fun startServiceIfNeed(
        songs: List<Song>,
        currentIndex: Int,
        playWhenReady: Boolean = true,
        skipUpdateList: Boolean = false,
        positionMs: Long = 0L
    )
}
