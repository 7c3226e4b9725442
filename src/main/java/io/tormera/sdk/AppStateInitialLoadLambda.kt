package io.tormera.sdk

import app.ads4.AdSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a sync with the value currently held in the network store.
 */
internal class AppStateInitialLoadLambda(
    val owner: AdSyncManager
) : () -> Unit {

    override fun invoke() {
        // Read once on the calling thread before launch, so the sync uses this value.
        val showState = owner.network.networkMonitor.state
        val current = owner.logger

        CoroutineScope(owner.dispatcher).launch {
            owner.runSync(showState.show)
        }
    }
}
