/*
 * Claims a reward on the view model's IO dispatcher, then reports it to the view model with the
 * host activity as close listener.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel
import app.ads4.HostActivity
import core.ClaimFailure
import kotlinx.coroutines.withContext

internal class ClaimRewardOnClosedAction(
    private val viewModel: ClaimRewardViewModel,
    private val request: Reward,
    private val rewardData: HostActivity,
) {
    suspend fun run() {
        try {
            withContext(viewModel.ioDispatcher) {
                ClaimRewardCommunicationAction(
                    viewModel = viewModel,
                    request = request,
                ).run()
            }
        } catch (e: Exception) {
            // A claim that fails is shown as the screen's failure state.
            viewModel.updateState(ClaimFailure)
            // Returning here means didClaimReward runs only after a claim that threw no exception.
            return
        }
        viewModel.didClaimReward(
            reward = request,
            closeListener = rewardData,
        )
    }
}
