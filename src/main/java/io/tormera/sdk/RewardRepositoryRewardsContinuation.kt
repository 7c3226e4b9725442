package io.tormera.sdk

import app.ads4.RewardStorage

/**
 * Continuation of [RewardStorage.getAllRewards]; resuming re-enters it.
 */
internal class RewardRepositoryRewardsContinuation(val repository: RewardStorage) {
    /**
     * Returns whatever getAllRewards returns, adding no filtering or caching here.
     */
    suspend fun rewards() = repository.getAllRewards()
}
