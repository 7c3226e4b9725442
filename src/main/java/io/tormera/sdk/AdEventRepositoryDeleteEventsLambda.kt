/*
 * Deletes the stored ad events whose ids are in the given list, suspending until done.
 */
package io.tormera.sdk

import app.ads4.AdvertisingStorage

internal class AdEventRepositoryDeleteEventsLambda(private val repository: AdvertisingStorage, private val ids: List<String>) {
    suspend fun invoke() {
        repository.database.deleteByIds(ids)
    }
}
