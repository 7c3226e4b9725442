package io.tormera.sdk

import app.ads4.ClaimRewardViewModel

internal class ClaimRewardCommunicationAction(
    private val viewModel: ClaimRewardViewModel,
    private val request: Reward,
) {
    /**
     * Marks the reward claimed and saves it over its stored row; exceptions from the store
     * propagate to the caller.
     */
    suspend fun run() {
        request.claimed = true
        viewModel.communication.rewardsManager.saveReward(request)
    }
}
