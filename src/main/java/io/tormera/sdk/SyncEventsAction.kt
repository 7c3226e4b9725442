package io.tormera.sdk

import app.ads4.AssetSyncer
import ads.CoroutineBuilders
import kotlinx.coroutines.launch

internal class SyncEventsAction(
    private val synchronizer: AssetSyncer,
) : () -> Unit {
    override fun invoke() {
        // The connection state is read when the action runs, so the sync uses that snapshot.
        val connectionState = synchronizer.registry.showState.current()
        CoroutineBuilders.createScope(synchronizer.scope).launch {
            AdEventsSynchronizerSynchronizeLambda(
                synchronizer,
                connectionState.show,
            )
                .invoke()
        }
    }
}
