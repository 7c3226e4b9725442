/*
 * Reacts to setting changes by reading the music stream's volume and maximum and handing them to
 * the listener, if one is set. Runs are debounced on the main looper to 50 ms after the last
 * change.
 */
package app.playback

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Listen for system volume changes.
 *
 * @param context Context
 */
class VolumeObserver(val context: Context) :
    ContentObserver(Handler(Looper.getMainLooper())),
    Runnable {
    val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
    var listener: QueueStateUpdater? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * -1 matches no stream level, so the first run always counts as a change.
     */
    var lastVolume = -1f
    override fun onChange(selfChange: Boolean) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, 50)
    }

    override fun run() {
        audioManager?.let {
            listener?.let { updater ->
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                updater.updateQueueState(volume, maxVolume)

                val currentVol = volume.toFloat()

                // The listener already got the levels above; it gets them again when the level
                // differs from the last one seen.
                if (currentVol != lastVolume) {
                    lastVolume = currentVol
                    updater.updateQueueState(volume, maxVolume)
                }
            }
        }
    }
}
