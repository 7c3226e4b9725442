package io.tormera.sdk

import core.RewardRepositoryImpl

/**
 * Coroutine body of the repository's clear: empties the reward storage.
 */
class RewardRepositoryClearLambda(val repository: RewardRepositoryImpl) {
    suspend fun invoke() {
        val current = repository.logger
        // After this call, reward reads start from an empty storage.
        repository.storage.clear()
    }
}
