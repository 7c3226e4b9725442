/*
 * Coroutine body that waits 100 ms, then sets the visible state to true; cancelling it during the
 * wait leaves the state unchanged.
 */
package io.tormera.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedVisibleFlagCoroutine(
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        visibleState.value = true
    }
}
