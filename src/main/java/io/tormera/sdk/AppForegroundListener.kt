/*
 * Starts an ad event sync on the syncer's scope for each breath state whose app state is not
 * background, and passes along that state's connection type.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineScope
import app.ads4.AssetSyncer
import app.ads4.BreathState
import io.tormera.sdk.internal.monitor.AppState
import kotlinx.coroutines.launch

internal class AppForegroundListener(
    private val synchronizer: AssetSyncer,
) : (BreathState) -> Unit {
    override fun invoke(breath: BreathState) {
        // A null appState also passes this check.
        if (breath.appState?.state != AppState.BACKGROUND) {
            CoroutineScope(synchronizer.scope).launch {
                AdEventsSynchronizerSynchronizeLambda(
                    synchronizer,
                    breath.connectionType,
                )
                    .invoke()
            }
        }
    }
}
