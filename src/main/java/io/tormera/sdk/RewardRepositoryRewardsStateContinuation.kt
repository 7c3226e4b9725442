package io.tormera.sdk

import app.ads4.RewardStorage

/**
 * Continuation of [RewardStorage.getUnclaimedRewards]; resuming re-enters it.
 */
internal class RewardRepositoryRewardsStateContinuation(val repository: RewardStorage) {
    /**
     * Adds no filtering of its own and returns getUnclaimedRewards' result as is.
     */
    suspend fun rewards() = repository.getUnclaimedRewards()
}
