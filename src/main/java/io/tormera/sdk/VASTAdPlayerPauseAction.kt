/*
 * Pauses a looping, unreleased player whose isMuted flag is set, clears that flag and cancels the
 * progress job. Any other state is logged and skipped with nothing changed.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerPauseAction(
    private val player: VideoAdPlayer
) {
    operator fun invoke() {

        player.listener.render("Pause video")

        if (!player.isLooping || player.isReleased || !player.isMuted) {
            player.listener.render("Pause skipped")
            return
        }

        player.isMuted = false

        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.pause()
        } else {
            // Media player not found, nothing to do
            player.listener.render("Media player not found, nothing to do")
        }

        // Cancelled even without a media player, so a later resume launches a fresh progress loop.
        player.playJob?.cancel()
        player.playJob = null
    }
}
