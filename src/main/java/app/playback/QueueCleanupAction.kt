/*
 * Is the scan callback that prunes the play queue on the main looper. The arguments are progress,
 * total, an unused string and the scanned paths.
 */
package app.playback

import android.os.Looper
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl

class QueueCleanupAction(val observer: MediaStoreObserver) : (Int, Int, String, List<String>) -> Unit {
    override fun invoke(progress: Int, total: Int, ignored: String, locationPath: List<String>) {
        // The scan reports from a worker thread, and the queue's listeners move the player, which
        // is used on the main thread only: the clean-up runs there.
        if (Looper.myLooper() != observer.handler.looper) {
            observer.handler.post { invoke(progress, total, ignored, locationPath) }
            return
        }
        // An empty path list clears the whole queue, even before the scan has finished.
        if (locationPath.isEmpty()) {
            (observer.playQueueManager as PlayQueueMusicManagerImpl).clearQueue()
        } else if (progress == total && (observer.playQueueManager as PlayQueueMusicManagerImpl).songs.toList().isNotEmpty()) {
            val manager: PlayQueueMusicManagerImpl = observer.playQueueManager as PlayQueueMusicManagerImpl
            val songs = manager.songs.toList()
            val remaining = ArrayList<Song>()
            val iterator = songs.iterator()
            while (iterator.hasNext()) {
                val song = iterator.next() as Song
                // Songs whose path is not in the list are collected and then removed. For example,
                // with a queue at paths a and b and the list [a], b is removed.
                if (!locationPath.contains(song.path)) {
                    remaining.add(song)
                }
            }
            manager.removeSongs(remaining)
        }
    }
}
