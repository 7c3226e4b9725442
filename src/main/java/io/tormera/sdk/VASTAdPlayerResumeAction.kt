/*
 * Resumes a looping, unreleased player whose isMuted flag is clear: it sets the flag, restarts the
 * media player at its current position and launches the progress loop once. A released player is
 * instead sent to the end of its video, and any other state is skipped.
 */
package io.tormera.sdk

import android.media.MediaPlayer
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.launch

class VASTAdPlayerResumeAction(
    private val player: VideoAdPlayer
) {
    operator fun invoke() {

        player.listener.render("Resume video")

        if (!player.isLooping || player.isReleased || player.isMuted) {
            // Being released takes priority. Seeking to the duration with SEEK_PREVIOUS_SYNC lands
            // on the sync frame at or before the end.
            if (player.isReleased) {
                // Jump to the end of the video
                player.listener.render("Player already released")

                player.listener.render("Complete player")
                val mediaPlayer = player.mediaPlayer
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(mediaPlayer.duration.toLong(), MediaPlayer.SEEK_PREVIOUS_SYNC)
                } else {
                    // Media player not found, nothing to do
                    player.listener.render("Media player not found, nothing to do")
                }
            } else {
                player.listener.render("Resume skipped")
            }

            return
        }

        // Set before the media player check, so it stays set even when no media player exists.
        player.isMuted = true

        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null) {
            val position = mediaPlayer.currentPosition
            player.listener.render("Seek to $position")
            player.mediaPlayer?.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)

            mediaPlayer.start()

            // An existing playJob is kept, so repeated resumes do not launch a second
            // VastUpdatingLoop. Pause nulls playJob, which lets a later resume launch again.
            if (player.playJob != null) {
                player.listener.render("Play progress job already started, nothing to do")
            } else {
                player.playJob = player.scope.launch {
                    VastUpdatingLoop(player).invoke()
                }
            }
        } else {
            // Media player not found, nothing to do
            player.listener.render("Media player not found, nothing to do")
        }

    }
}
