/*
 * Reacts to each BreathState update by launching an asset synchronization on the view model's
 * dispatcher, passing along the reported connection type.
 */
package io.tormera.sdk

import app.ads4.AdSynchronizer
import app.ads4.BreathState
import core.scopeFor
import io.tormera.sdk.internal.monitor.AppState
import kotlinx.coroutines.launch

internal class AppStateChangeHandler(
    private val viewModel: AdSynchronizer,
) : (BreathState) -> Unit {
    override fun invoke(it: BreathState) {
        // Synchronization is skipped while the app is in the background.
        if (it.appState?.state != AppState.BACKGROUND) {
            scopeFor(viewModel.dispatcher).launch {
                SynchronizeAssetsLambda(
                    viewModel = viewModel,
                    connectionType = it.connectionType,
                ).run()
            }
        }
    }
}
