/*
 * Copies the current boolean state into the transition state's target. A transition driven by it
 * then animates toward the new value.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ClaimRewardStateSyncCoroutine(
    val stateHolder: MutableTransitionState<Boolean>,
    val state: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.targetState = state.value
    }
}
