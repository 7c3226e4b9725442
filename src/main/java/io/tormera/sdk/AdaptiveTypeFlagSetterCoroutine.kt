/*
 * Suspend action that sets the shared adaptive-type state to true when invoked.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState

class AdaptiveTypeFlagSetterCoroutine(
    private val adaptiveTypeState: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        adaptiveTypeState.value = true
    }
}
