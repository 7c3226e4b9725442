package io.tormera.sdk

import app.ads4.FullscreenAdBase

/**
 * Either builds and submits one reward or clears the pending one. It never does both in one call.
 */
internal class OfflineRewardUpdater(
    private val owner: FullscreenAdBase,
    private val offline: Boolean
) {

    suspend fun update() {
        val reward = owner.reward
        val rewardsManager = owner.rewardsManager
        // A new reward is built only when none is pending and neither flag is set; otherwise the pending one is dropped.
        if (reward != null || offline || owner.rewarded) {
            if (reward != null) {
                rewardsManager.deleteReward(reward)
            }
            // Cleared even when nothing was pending, so the owner never keeps a deleted reward.
            owner.reward = null
        } else {
            val built = owner.buildReward()
            // Submitted before it is stored on the owner.
            rewardsManager.submitReward(built)
            owner.reward = built
        }
    }
}
