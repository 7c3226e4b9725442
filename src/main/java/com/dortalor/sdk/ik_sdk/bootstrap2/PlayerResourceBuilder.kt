/*
 * Polls through AdManager2.pollWithTimeout, with arguments 3000L and 300L, for the interstitial
 * adapter configs, then preloads them with a no-op load callback.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import kotlinx.coroutines.coroutineScope

class PlayerResourceBuilder {
    private var config: AdConfig2? = null

    suspend fun run() {
        val configs =
            AdManager2.pollWithTimeout(
                3000L,
                300L
            ) { SplashAdManager.configRepository.value?.fetchInterDto()?.adapters }
        // coroutineScope makes run suspend until every coroutine the preload launches in this
        // scope has finished.
        coroutineScope {
            AdManager.preload(
                this, configs, EmptyAdLoadCallback(null)
            )
        }
    }
}
