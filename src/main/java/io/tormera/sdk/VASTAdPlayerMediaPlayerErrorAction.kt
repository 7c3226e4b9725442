/*
 * Reports a MEDIA_PLAYER_ERROR with the exception's message to the current playerState, if one is
 * set.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerMediaPlayerErrorAction(
    private val player: VideoAdPlayer,
    private val error: Exception
) {
    operator fun invoke() {
        player.playerState?.onShowError(ShowError(ShowError.Type.MEDIA_PLAYER_ERROR, error.message))
    }
}
