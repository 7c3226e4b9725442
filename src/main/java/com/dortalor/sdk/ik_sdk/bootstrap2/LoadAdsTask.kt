/*
 * Gets the open-ad adapter list through AdManager2.pollWithTimeout, passing 3000 and 300 ms, then
 * preloads the result with AdBootstrapper and a listener that does nothing.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import app.listener.AdConfig2
import kotlinx.coroutines.coroutineScope

internal class LoadAdsTask(
    config: AdConfig2?,
) {
    // Never assigned from the constructor argument
    var config: AdConfig2? = null

    suspend fun run() {
        val configs = AdManager2.pollWithTimeout(
            3000L,
            300L,
            FetchConfigList()::fetch,
        )
        // coroutineScope keeps run suspended until every coroutine that preload starts in this
        // scope has completed.
        coroutineScope { AdBootstrapper.preload(this, configs, AdLoadListener(null)) }
    }
}
