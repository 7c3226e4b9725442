/*
 * Coroutine body that starts the countdown timer held in the state when showCloseButton is true
 * and cancels it otherwise. The timer is read from the state when the body runs, not when it is
 * built.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState
import app.ads4.CountdownTimer
import kotlinx.coroutines.CoroutineScope

class PlaybackCloseButtonToggleCoroutine(
    private val showCloseButton: Boolean,
    private val closeButtonState: MutableState<CountdownTimer>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showCloseButton) {
            closeButtonState.value.start()
        } else {
            closeButtonState.value.cancel()
        }
    }
}
