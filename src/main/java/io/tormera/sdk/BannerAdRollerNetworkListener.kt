package io.tormera.sdk

import core.BannerAdRoller
import app.ads4.ShowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class BannerAdRollerNetworkListener(private val roller: BannerAdRoller) : (ShowState) -> Unit {
    override fun invoke(state: ShowState) {
        // Without a show, network monitoring is not started.
        if (!state.hasShow) {
            return
        }

        // Each call uses a new scope, so repeated shows start separate monitors.
        CoroutineScope(roller.dispatcher).launch {
            BannerAdRoller.monitorNetworkState(roller)
        }
    }
}
