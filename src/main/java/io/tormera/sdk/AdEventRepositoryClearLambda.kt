package io.tormera.sdk

import app.ads4.AdvertisingStorage

/**
 * Wraps one storage call so it can run as a suspending step.
 */
internal class AdEventRepositoryClearLambda(private val repository: AdvertisingStorage) {
    suspend fun invoke() {
        // Suspends until every stored event is deleted.
        repository.database.deleteAll()
    }
}
