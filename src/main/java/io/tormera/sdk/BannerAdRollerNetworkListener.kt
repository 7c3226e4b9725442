/*
 * Starts the network monitor for a banner controller on its main dispatcher whenever a ShowState
 * reports a show. States without a show are ignored.
 */
package io.tormera.sdk

import app.ads4.BannerAdController
import app.ads4.ShowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BannerAdRollerNetworkListener(private val roller: BannerAdController) : (ShowState) -> Unit {
    override fun invoke(state: ShowState) {
        if (!state.hasShow) {
            return
        }

        // Each qualifying state launches in a fresh scope. Nothing here cancels or deduplicates
        // earlier launches.
        CoroutineScope(roller.mainDispatcher).launch {
            runNetworkMonitor(roller)
        }
    }
}
