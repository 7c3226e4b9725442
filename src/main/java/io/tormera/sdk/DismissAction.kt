/*
 * Pauses the ad, marks it visible, cancels any pending playback job and turns auto-play off, in
 * that order.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel

internal class DismissAction(private val state: FullscreenAdViewModel) : Function0<Unit> {
    override fun invoke() {
        state.pause()
        state.isVisible.value = true
        state.playbackJob?.cancel(null)
        state.canAutoPlay.value = false
    }
}
