/*
 * Recovers from an illegal claim-reward state by logging the error as an analytics event and then
 * marking the first unclaimed stored reward as claimed.
 */
package io.tormera.sdk

import app.ads4.AdEventTracker
import app.ads4.RewardStorage
import core.toAnalyticEvent
import kotlin.collections.firstOrNull

internal class HandleClaimRewardIllegalState(
    private val analytics: AdEventTracker?,
    private val claimRewardError: ClaimRewardError,
    private val rewardStore: RewardStorage,
) {
    suspend operator fun invoke() {
        analytics?.saveEvent(claimRewardError.toAnalyticEvent(), null, null, null, ConnectionStatus.OFFLINE, null)
        // Only one reward is closed per call, and when there are no unclaimed rewards nothing is
        // written.
        rewardStore.getUnclaimedRewards().firstOrNull()?.let {
            it.claimed = true
            rewardStore.saveReward(it)
        }
    }
}
