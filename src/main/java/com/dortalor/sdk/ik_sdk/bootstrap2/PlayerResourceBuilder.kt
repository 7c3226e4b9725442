package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.sdk.ik_sdk.ads5.AdDisplayController

class PlayerResourceBuilder {
    private var config: AdConfig2? = null

    suspend fun run() {
        // Configs may be null if the repository is not yet available.
        val configs =
            SplashAdManager.awaitWithRetry(
                3000L,
                300L
            ) { SplashAdManager.repositoryLazy.value?.fetchConfigs() }
        // Preload outcomes go to a no-op callback and are not observed.
        AdDisplayController.preload(
            configs, EmptyAdLoadCallback(null)
        )
    }
}
