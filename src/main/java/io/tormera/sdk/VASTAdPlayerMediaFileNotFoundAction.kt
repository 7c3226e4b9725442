/*
 * Reports a MEDIA_FILE_NOT_FOUND error to the current playerState, if one is set.
 */
package io.tormera.sdk

import app.ads4.VideoAdPlayer

class VASTAdPlayerMediaFileNotFoundAction(
    private val player: VideoAdPlayer
) {
    operator fun invoke() {
        player.playerState?.onShowError(ShowError(ShowError.Type.MEDIA_FILE_NOT_FOUND))
    }
}
