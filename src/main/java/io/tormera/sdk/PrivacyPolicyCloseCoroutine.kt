/*
 * Closes the privacy policy by clearing the visibility flag, waiting 250 milliseconds, then
 * calling the close callback.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PrivacyPolicyCloseCoroutine(
    private val state: MutableState<Boolean>,
    private val onClose: () -> Unit
) {
    suspend operator fun invoke() {
        state.value = false
        delay(250)
        onClose()
    }
}
