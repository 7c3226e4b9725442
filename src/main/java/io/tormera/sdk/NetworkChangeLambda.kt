/*
 * Launches ReconnectRewardsLambda on a scope built from the manager's IO dispatcher whenever a
 * ShowState arrives with hasShow set. Otherwise it does nothing.
 */
package io.tormera.sdk

import kotlinx.coroutines.launch
import core.RewardsManager
import core.SdkUtils
import app.ads4.ShowState

class NetworkChangeLambda(private val manager: RewardsManager) : (ShowState) -> Unit {
    override fun invoke(it: ShowState) {
        if (it.hasShow) {
            // mask 3: default context and start mode
            SdkUtils.scopeOf(manager.ioDispatcher).launch(block = ReconnectRewardsLambda(manager, null))
        }
    }
}
