/*
 * While the video player is not released, polls it about 33 times a second. Each time it reports
 * position and duration to the player state on the main dispatcher, and it launches the finish
 * routine once the position overruns the duration.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class VastUpdatingLoop(private val adPlayer: VideoAdPlayer) {
    suspend operator fun invoke() {
        if (adPlayer.isReleased) { return }
        // The duration is read once, before the loop starts; if there is no media player it falls
        // back to 1.0.
        var toVolume = adPlayer.mediaPlayer?.duration?.toFloat() ?: 1.0f
        // One second divided by 33 is about 30.3 ms.
        val updateInterval = 1.seconds / 33
        while (!adPlayer.isReleased) {
            delay(updateInterval)
            val mediaPlayer = adPlayer.mediaPlayer
            // A missing or paused player skips this tick but does not end the loop.
            if (mediaPlayer == null || !mediaPlayer.isPlaying) { continue }
            // fromVolume holds the current position; with a duration of 10000 and a position of
            // 10301, the difference of 301 ends the loop.
            val fromVolume = adPlayer.mediaPlayer?.currentPosition?.toFloat() ?: 1.0f
            // Position more than 300 ms past the duration ends the loop.
            if ((fromVolume - toVolume) > 300.0f) {
                adPlayer.scope.launch { VastAdPlayerFinishCoroutine(adPlayer).finish() }
                break
            }
            val update = VastVolumeUpdate(adPlayer, fromVolume, toVolume)
            withContext(adPlayer.mainDispatcher) { update.invokeSuspend() }
        }
    }
}
