/*
 * Flips the mute state, asks the video player to apply it in the player's scope, then cancels the
 * current playback job and starts auto-play again.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.launch

internal class ToggleMuteAction(private val state: FullscreenAdViewModel) : Function0<Unit> {
    override fun invoke() {
        state.isMuted.value = !state.isMuted.value
        // The cast throws if adPlayer is not a VideoAdPlayer.
        val adPlayer = state.adPlayer as VideoAdPlayer
        // The value is read after the flip, so going from unmuted to muted passes true.
        val action = VASTAdPlayerMuteAction(adPlayer, state.isMuted.value)
        adPlayer.scope.launch { action() }
        state.playbackJob?.cancel(null)
        state.startAutoPlay()
    }
}
