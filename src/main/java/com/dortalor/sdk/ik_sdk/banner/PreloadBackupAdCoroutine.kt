package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

class PreloadBackupAdCoroutine(
    private val manager: BannerPreloadListener,
) {
    /**
     * The backup load targets BannerManager.cacheSlot, with BannerLoadListener wrapping the same
     * listener.
     */
    suspend fun preloadBackupAd() {
        AdLogger.log("BannerController") { "preloadAd_ loadBackupAd" }
        BannerManager.loadBackupAd(BannerManager.cacheSlot, BannerLoadListener(manager))
    }
}
