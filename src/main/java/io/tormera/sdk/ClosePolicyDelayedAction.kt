/*
 * After a one-second delay, marks the fullscreen ad as no longer visible.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel
import kotlinx.coroutines.delay

internal class ClosePolicyDelayedAction(
    private val viewModel: FullscreenAdViewModel,
) {
    suspend fun run() {
        delay(1000L)
        viewModel.isVisible.value = false
    }
}
