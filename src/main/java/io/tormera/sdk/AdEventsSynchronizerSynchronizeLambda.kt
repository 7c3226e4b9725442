package io.tormera.sdk

import app.ads4.AssetSyncer
import kotlinx.coroutines.CoroutineScope

internal class AdEventsSynchronizerSynchronizeLambda(
    private val synchronizer: AssetSyncer,
    private val events: AdEvents,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until sync of events returns; anything it throws propagates to the caller.
        synchronizer.sync(events)
    }
}
