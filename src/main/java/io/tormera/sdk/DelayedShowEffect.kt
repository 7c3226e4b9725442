package io.tormera.sdk

import kotlinx.coroutines.delay

/**
 * Coroutine function to delay and show sheet
 */
suspend fun DelayedShowEffect(sheetState: v.z_2) {
    // sheetState.b stays unchanged for 200 ms, and a cancellation during the wait leaves it unset.
    delay(200L)
    sheetState.b.value = true
}
