/*
 * Prepares the media player for the given surface. Any exception is reported through
 * VastPrepareErrorReporter on the player's main dispatcher.
 */
package io.tormera.sdk

import android.view.SurfaceView
import app.ads4.PreparedListener
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.withContext

class VastPrepareTask(private val player: VideoAdPlayer, private val view: SurfaceView) {
    suspend operator fun invoke() {
        try {
            // Registered before prepare() so the listener is in place when preparation completes.
            player.mediaPlayer?.setOnPreparedListener(PreparedListener(player, view))
            player.mediaPlayer?.prepare()
        } catch (e: Exception) {
            withContext(player.mainDispatcher) {
                VastPrepareErrorReporter(player, e).invoke()
            }
        }
    }
}
