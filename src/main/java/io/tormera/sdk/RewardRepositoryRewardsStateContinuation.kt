package io.tormera.sdk

import core.RewardRepositoryImpl

/**
 * Continuation of [RewardRepositoryImpl.getUnclaimedRewards]; resuming re-enters it.
 */
class RewardRepositoryRewardsStateContinuation(val repository: RewardRepositoryImpl) {
    /**
     * Adds no filtering of its own and returns getUnclaimedRewards' result as is.
     */
    suspend fun rewards() = repository.getUnclaimedRewards()
}
