package io.tormera.sdk

import kotlinx.coroutines.delay

/**
 * Coroutine function to close web view after delay
 */
suspend fun DelayedCloseWebView(
    sheetState: v.z_2,
    onClose: () -> Unit
) {
    // The flag is cleared before the 500 ms wait, so onClose never runs while it is still true,
    // and a cancellation during the wait skips onClose.
    sheetState.b.value = false
    delay(500L)
    onClose()
}
