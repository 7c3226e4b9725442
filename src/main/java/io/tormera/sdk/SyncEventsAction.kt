/*
 * Reads the network state from the syncer's monitor at call time, not when the coroutine runs,
 * then starts an ad event sync on the syncer's scope with that state's show value.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineScope
import app.ads4.AssetSyncer
import kotlinx.coroutines.launch

internal class SyncEventsAction(
    private val synchronizer: AssetSyncer,
) : () -> Unit {
    override fun invoke() {
        val connectionState = synchronizer.registry.networkMonitor.state
        CoroutineScope(synchronizer.scope).launch {
            AdEventsSynchronizerSynchronizeLambda(
                synchronizer,
                connectionState.show,
            )
                .invoke()
        }
    }
}
