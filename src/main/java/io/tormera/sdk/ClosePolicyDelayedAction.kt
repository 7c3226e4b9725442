package io.tormera.sdk

import core.AdViewModel
import kotlinx.coroutines.delay

class ClosePolicyDelayedAction(
    private val viewModel: AdViewModel,
) {
    suspend fun run() {
        // Hides after one second; cancelling during the delay leaves it visible.
        delay(1000L)
        viewModel.isVisible.value = false
    }
}
