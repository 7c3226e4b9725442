/*
 * Starts the view model's timer when the state is true and cancels it when the state is false.
 * With no timer set, both branches do nothing because of the safe calls.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ClaimRewardVisibilityCoroutine(
    val activity: ClaimRewardActivity,
    val state: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        if (state.value) {
            viewModel.timer?.start()
        } else {
            viewModel.timer?.cancel()
        }
    }
}
