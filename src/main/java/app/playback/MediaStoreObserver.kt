/*
 * As a content observer, waits for media store changes to settle and then asks the folder
 * repository to rescan. It passes a QueueCleanupAction that prunes the play queue with the scan's
 * results.
 */
package app.playback

import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import repository.ScanFolderRepository
import player.playback.PlayQueueManager

/**
 * Listen for changes to the media store.
 *
 * @param context Context
 */
class MediaStoreObserver(
    val context: Context,
    val scanFolderRepository: ScanFolderRepository,
    val playQueueManager: PlayQueueManager
) :
    ContentObserver(Handler(Looper.getMainLooper())), Runnable {
    val handler = Handler(Looper.getMainLooper())

    override fun onChange(selfChange: Boolean) {
        // Removing the pending run before posting again means a burst of changes leads to a single
        // run, 100 ms after the last one.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 100)
    }

    override fun run() {
        // The rescan needs either the older storage read permission or the newer audio read
        // permission; without both, the change is ignored.
        if (ContextCompat.checkSelfPermission(
                context, "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context, "android.permission.READ_MEDIA_AUDIO"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val action = QueueCleanupAction(this)
            scanFolderRepository.scanAndRemoveIfNeed(action)
        }
    }
}
