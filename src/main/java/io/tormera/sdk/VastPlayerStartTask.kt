/*
 * Starts VAST playback once, using isLooping as the guard. It mutes the player, starts the media
 * player if present, and launches the update loop in the player's scope.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer
import kotlinx.coroutines.launch

class VastPlayerStartTask(
    private val player: VideoAdPlayer,
) {
    suspend operator fun invoke() {
        if (player.isLooping) {
            return
        }
        player.isLooping = true
        player.isMuted = true

        val mediaPlayer = player.mediaPlayer
        mediaPlayer?.start()

        // Skips the launch when a play job already exists.
        if (player.playJob == null) {
            player.playJob = player.scope.launch {
                VastUpdatingLoop(player).invoke()
            }
        }
    }
}
