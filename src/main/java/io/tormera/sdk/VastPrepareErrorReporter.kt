/*
 * Reports a prepare failure to the player state as MEDIA_PLAYER_ERROR with the exception message.
 * It does nothing when playerState is null.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VastPrepareErrorReporter(private val player: VideoAdPlayer, private val error: Exception) {
    suspend operator fun invoke() = player.playerState?.onShowError(
        ShowError(ShowError.Type.MEDIA_PLAYER_ERROR, "Prepare error: ${error.message}")
    )
}
