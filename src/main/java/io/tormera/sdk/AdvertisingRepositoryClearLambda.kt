/*
 * Suspends while the reward repository's database runs getAll, returning nothing.
 */
package io.tormera.sdk

import app.ads4.DatabaseRewardRepository

internal class AdvertisingRepositoryClearLambda(private val repository: DatabaseRewardRepository) {
    suspend fun invoke() {
        repository.database.getAll()
    }
}
