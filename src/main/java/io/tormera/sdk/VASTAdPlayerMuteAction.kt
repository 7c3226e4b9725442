/*
 * Sets the media player's left and right volume to 0 when muted and to 1 otherwise, and logs and
 * skips when no media player exists.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerMuteAction(
    private val player: VideoAdPlayer,
    private val muted: Boolean
) {
    operator fun invoke() {

        player.listener.render("mute - isMuted = $muted")

        val volume = if (muted) 0.0f else 1.0f

        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume)
        } else {
            // Media player not found, nothing to do
            player.listener.render("Media player not found, nothing to do")
        }

    }
}
