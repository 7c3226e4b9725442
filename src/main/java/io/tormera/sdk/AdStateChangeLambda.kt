package io.tormera.sdk

import app.ads4.FullscreenAdViewModel

internal class AdStateChangeLambda(private val viewModel: FullscreenAdViewModel) :
    (AdInterruptAction) -> Unit {
    override fun invoke(p1: AdInterruptAction) {
        // Only PAUSE_AD (the rewarded end screen) acts; SKIP_TO_COMPLETION leaves the view model
        // untouched.
        when (p1) {
            AdInterruptAction.PAUSE_AD -> {
                viewModel.pause()
                viewModel.isPlaying.value = true
                // Skipped when no playback job exists.
                viewModel.playbackJob?.cancel(null)
                viewModel.canAutoPlay.value = false
            }

            else -> {}
        }
    }
}
