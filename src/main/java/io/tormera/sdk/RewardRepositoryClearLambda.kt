package io.tormera.sdk

import app.ads4.RewardStorage

/**
 * Coroutine body of the repository's clear: empties the reward storage.
 */
internal class RewardRepositoryClearLambda(val repository: RewardStorage) {
    suspend fun invoke() {
        val current = repository.logger
        // After this call, reward reads start from an empty storage.
        repository.database.deleteAll()
    }
}
