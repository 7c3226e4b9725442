package io.tormera.sdk

import app.ads4.BreathState
import core.ManifestSynchronizer
import io.tormera.sdk.internal.monitor.AppState
import io.tormera.sdk.internal.monitor.Placement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ManifestSynchronizerStateListener(
    private val synchronizer: ManifestSynchronizer,
) : (BreathState) -> Unit {
    override fun invoke(state: BreathState) {
        // No sync while in background or while the app sheet is shown
        if (state.appState?.state == AppState.BACKGROUND || state.appState?.placement == Placement.APP_SHEET) {
            return
        }

        val trigger = when (state.trigger) {
            BreathTrigger.APP_STATE_CHANGE -> InitTrigger.APP_STATE_CHANGE
            BreathTrigger.NETWORK_STATE_CHANGE -> InitTrigger.NETWORK_STATE_CHANGE
        }

        // Each accepted state launches its own fetch in a new scope. Earlier fetches are neither
        // cancelled nor merged.
        CoroutineScope(synchronizer.dispatcher).launch {
            synchronizer.asyncFetch(
                trigger = trigger,
                connectionType = state.connectionType,
            )
        }
    }
}
