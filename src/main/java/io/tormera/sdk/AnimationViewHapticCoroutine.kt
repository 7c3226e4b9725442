/*
 * Suspends for 300 milliseconds, then performs a long-press haptic feedback on the receiver.
 */
package io.tormera.sdk

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.delay

private suspend fun HapticFeedback.triggerHaptic() {
    delay(300)

    performHapticFeedback(HapticFeedbackType.LongPress)
}
