package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class PreloadBackupAdCoroutine(
    private val manager: BannerPreloadListener,
) {
    /**
     * The backup load runs on AdController.adsScope, with BannerLoadListener wrapping the same
     * listener.
     */
    suspend fun preloadBackupAd() {
        AdLogger.log("BannerController") { "preloadAd_ loadBackupAd" }
        AdController.loadBackupAd(AdController.adsScope, BannerLoadListener(manager))
    }
}
