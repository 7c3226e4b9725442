/*
 * Waits 500 milliseconds, then sets the captured boolean state to true, so Compose observers
 * recompose.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CloseButtonDelayTask(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() { delay(500L); visibleState.value = true }
}
