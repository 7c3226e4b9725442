/*
 * Wraps a suspend call that hands the stored events, possibly null, to the syncer.
 */
package io.tormera.sdk

import app.ads4.AssetSyncer

internal class AdEventsSynchronizerSynchronizeLambda(
    private val synchronizer: AssetSyncer,
    private val events: NetworkType2?,
) {
    suspend operator fun invoke() {
        synchronizer.sync(events)
    }
}
