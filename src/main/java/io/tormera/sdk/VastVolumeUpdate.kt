/*
 * Passes the position and duration pair to the player state's onPlaybackProgress, and does nothing
 * when playerState is null.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VastVolumeUpdate(
    private val adPlayer: VideoAdPlayer,
    private val fromVolume: Float,
    private val toVolume: Float
) {
    fun invokeSuspend() = adPlayer.playerState?.onPlaybackProgress(fromVolume, toVolume)
}
