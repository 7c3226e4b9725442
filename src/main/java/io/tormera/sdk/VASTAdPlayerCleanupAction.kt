/*
 * Tears down the player's MediaPlayer by detaching its display and listeners before releasing it,
 * and logs any exception instead of rethrowing it. The player's mediaPlayer and playerState are
 * cleared whether or not a media player existed or the release threw.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerCleanupAction(
    private val player: VideoAdPlayer
) {
    operator fun invoke() {
        player.listener.render("Cleanup player")

        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(null)
                mediaPlayer.setOnCompletionListener(null)
                mediaPlayer.setOnPreparedListener(null)
                mediaPlayer.setOnErrorListener(null)
                mediaPlayer.release()
            } catch (e: Exception) {
                player.listener.error("Media player release error")
            }
        } else {
            // Already null, skip
            player.listener.render("Already null, skip")
        }

        player.mediaPlayer = null
        player.playerState = null
    }
}
