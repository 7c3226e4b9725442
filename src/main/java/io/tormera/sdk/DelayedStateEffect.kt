package io.tormera.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Coroutine function to delay and set state to true
 */
suspend fun DelayedStateEffect(state: MutableState<Boolean>) {
    // Waits two seconds, and if cancelled meanwhile, state is never set to true.
    delay(2000L)
    state.value = true
}
