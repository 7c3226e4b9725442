/*
 * Waits 3000 ms and then clears the shared boolean state. Cancelling the coroutine during the
 * delay leaves the state untouched.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClaimRewardDelayedResetCoroutine(
    val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        state.value = false
    }
}
