package io.tormera.sdk

import com.bumptech.glide.d_2
import app.ads4.AdEventTracker
import app.ads4.RewardStore
import tracking.logEvent
import kotlin.collections.firstOrNull

internal class HandleClaimRewardIllegalState(
    private val analytics: AdEventTracker,
    private val claimRewardError: ClaimRewardError,
    private val rewardStore: RewardStore,
) {
    suspend operator fun invoke() {
        analytics.logEvent(d_2.i(claimRewardError), mode = ConnectionMode.OFFLINE)
        // Only the first unclaimed reward is marked claimed; with none stored, nothing is saved.
        rewardStore.getUnclaimedRewards().firstOrNull()?.let {
            it.isClaimed = true
            rewardStore.saveReward(it)
        }
    }
}
