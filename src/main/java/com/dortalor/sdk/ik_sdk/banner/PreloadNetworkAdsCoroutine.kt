/*
 * Preloads banners from every configured adapter at once and waits until each has settled. It then
 * reports onAdLoaded if any load succeeded, or launches the backup preload otherwise. The adapters
 * share a CountDownLatch and an AtomicBoolean, both passed to each LatchAdLoadCallback. The method
 * needs a CoroutineScope receiver: the loaders and the backup launch use that scope.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.BannerPreloadListener
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class PreloadNetworkAdsCoroutine(
    private val key: String,
    private val listener: BannerPreloadListener,
    private val context: Context,
) {
    suspend fun CoroutineScope.preloadNetworkAds() {
        // The adapters are fetched again here rather than taken from the caller's sdkDto; a null
        // or empty result gives NO_SCREEN_ID_AD.
        val adapters = AdController.fetchAdapterConfig()
        if (adapters.isNullOrEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            AdLogger.log("BannerController") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}" }
            return
        }

        // One count per adapter; unsupported networks count down right away
        val latch = CountDownLatch(adapters.size)
        // Read only after the latch opens.
        val hasLoaded = AtomicBoolean(false)

        // Example: with three adapters, one of them on an unmapped network, the latch drops from 3
        // to 2 at once, and await waits for the two callbacks.
        adapters.forEach { dto ->
            val loader: AdLoader2? = when {
                dto.adNetwork == AdNetwork.AD_MOB.value -> AdController.bannerInlineLoader.value
                dto.adNetwork == AdNetwork.AD_MAX.value -> AdController.maxLoader.value
                dto.adNetwork == AdNetwork.AD_FAIR_BID.value -> AdController.fairBidLoader.value
                dto.adNetwork == AdNetwork.AD_MANAGER.value -> AdController.bannerSizeLoader.value
                // AD_IK adapters use the placeholder ad instead of a network loader.
                dto.adNetwork == AdNetwork.AD_IK.value -> AdController.placeholderAd
                else -> {
                    latch.countDown()
                    return@forEach
                }
            }
            // A missing loader also counts down, so await never waits on an adapter that started
            // no load.
            if (loader == null) {
                latch.countDown()
                return@forEach
            }
            AdLogger.log("BannerController") { "preloadAd_ loadPreloadAd" }
            loader?.loadAd(this, context, dto, LatchAdLoadCallback(hasLoaded, latch))
        }

        // CountDownLatch.await blocks an IO thread, not the caller's thread, until every adapter has
        // counted down.
        withContext(Dispatchers.IO) { latch.await() }
        if (hasLoaded.get()) {
            listener.onAdLoaded()
        } else {
            // launch returns at once; the backup load runs as a child of the receiver scope.
            launch {
                PreloadBackupAdCoroutine(listener).preloadBackupAd()
            }
        }
    }
}
