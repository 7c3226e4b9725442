/*
 * Turns app and network state changes into manifest fetches. A state that is neither in the
 * background nor on the app sheet is mapped to an InitTrigger by its tracking scope. That trigger
 * and the connection type are passed to runManifestFetch on the synchronizer's dispatcher.
 */
package io.tormera.sdk

import app.ads4.AsyncFetcher
import app.ads4.BreathState
import io.tormera.sdk.internal.monitor.AppState
import io.tormera.sdk.internal.monitor.Placement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ManifestSynchronizerStateListener(
    private val synchronizer: AsyncFetcher,
) : (BreathState) -> Unit {
    override fun invoke(state: BreathState) {
        // No sync while in background or while the app sheet is shown
        if (state.appState?.state == AppState.BACKGROUND || state.appState?.placement == Placement.APP_SHEET) {
            return
        }

        // This when has no else branch, so every TrackingScope value needs a trigger here.
        val trigger = when (state.trigger) {
            TrackingScope.APP -> InitTrigger.APP_STATE_CHANGE
            TrackingScope.NETWORK -> InitTrigger.NETWORK_STATE_CHANGE
        }

        CoroutineScope(synchronizer.dispatcher).launch {
            runManifestFetch(synchronizer, trigger, state.connectionType)
        }
    }
}
