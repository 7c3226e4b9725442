package io.tormera.sdk

import ads.VASTAdPlayer

class VASTAdPlayerMediaFileNotFoundAction(
    private val player: VASTAdPlayer
) {
    operator fun invoke() {
        // Does nothing once cleanup has set playerState to null.
        player.playerState?.onShowError(ShowError(ShowError.Type.MEDIA_FILE_NOT_FOUND))
    }
}
