package io.tormera.sdk

import core.AdViewModel

class AdStateChangeLambda(private val viewModel: AdViewModel) :
    (AdInterruptAction) -> Unit {
    override fun invoke(p1: AdInterruptAction) {
        // Only RESUME and STOP act; any other action leaves the view model untouched.
        when (p1) {
            AdInterruptAction.RESUME -> viewModel.resume()
            AdInterruptAction.STOP -> {
                viewModel.pause()
                viewModel.isPlaying.value = true
                // Skipped when no playback job exists.
                viewModel.playbackJob?.a(null)
                viewModel.canAutoPlay.value = false
            }

            else -> {}
        }
    }
}
