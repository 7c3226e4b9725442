/*
 * Logs a reward state, waits 300 milliseconds, then emits it to the view model's state flow.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel
import app.ads4.RewardState
import kotlinx.coroutines.delay

internal class ClaimRewardStateEmitLambda(
    val viewModel: ClaimRewardViewModel,
    val state: RewardState,
) {
    suspend operator fun invoke() {
        viewModel.logger.d("state - launch, value = " + state)

        delay(300L)
        viewModel.stateFlow.emit(state)
    }
}
