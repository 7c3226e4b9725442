package io.tormera.sdk

import core.RewardRepositoryImpl

/**
 * Continuation of [RewardRepositoryImpl.getAllRewards]; resuming re-enters it.
 */
class RewardRepositoryRewardsContinuation(val repository: RewardRepositoryImpl) {
    /**
     * Returns whatever getAllRewards returns, adding no filtering or caching here.
     */
    suspend fun rewards() = repository.getAllRewards()
}
