/*
 * Reports a media player error to the current playerState, carrying both error codes in its
 * message, and does nothing if playerState is null.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerGeneralErrorAction(
    private val player: VideoAdPlayer,
    private val errorCode: Int,
    private val errorExtra: Int
) {
    operator fun invoke() {
        player.playerState?.onShowError(
            ShowError(ShowError.Type.MEDIA_PLAYER_ERROR, "General error: $errorCode <> $errorExtra")
        )
    }
}
