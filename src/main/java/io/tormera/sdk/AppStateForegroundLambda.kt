package io.tormera.sdk

import app.ads4.AdSyncManager
import app.ads4.BreathState
import kotlinx.coroutines.CoroutineScope
import io.tormera.sdk.internal.monitor.AppState
import kotlinx.coroutines.launch

/**
 * Starts a sync with the new state's connection type unless the app went to the background.
 */
internal class AppStateForegroundLambda(
    val owner: AdSyncManager
) : (BreathState) -> Unit {

    override fun invoke(state: BreathState) {
        val current = owner.logger
        // A null appState also passes, so sync starts unless the state is known to be background.
        if (state.appState?.state == AppState.BACKGROUND) return

        CoroutineScope(owner.dispatcher).launch {
            owner.runSync(state.connectionType)
        }
    }
}
