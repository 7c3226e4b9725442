/*
 * Re-stamps the controller's pending reward with the current click source, submits the copy, and
 * stores it back.
 */
package io.tormera.sdk

import app.ads4.RewardAdController

internal class OfflineRewardClickSourceUpdater(private val owner: RewardAdController) {
    suspend operator fun invoke() {
        val localReward = owner.reward
        // When reward is null, nothing is logged or submitted, and reward stays null.
        val updatedReward = localReward?.let {
            owner.logger.debug {
                "updateOfflineRewardClickSource - clickSource = " + owner.clickSource
            }
            it.copy(clickSource = owner.clickSource).also { owner.rewardsManager.submitReward(it) }
        }
        owner.reward = updatedReward
    }
}
