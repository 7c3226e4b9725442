/*
 * Sends one reward claim through the view model's rewards manager, suspending until that call
 * returns.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel

internal class ClaimRewardCommunicationAction(
    private val viewModel: ClaimRewardViewModel,
    private val request: Reward,
) {
    suspend fun run() {
        viewModel.communication.rewardsManager.claimReward(request)
    }
}
