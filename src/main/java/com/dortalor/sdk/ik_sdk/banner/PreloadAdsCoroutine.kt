package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Under the banner mutex, picks the ad network by show priority and then ad priority,
 * shows the ad on it and afterwards starts the next load.
 */
internal suspend fun CoroutineScope.preloadAds(
    isIntervalAd: Boolean,
    callback: AdEventListener,
    screenName: String,
    preloadOnly: Boolean,
    widgetDetail: IKSdkProdWidgetDetailDto?
) {
    // One preload at a time. Other callers wait here until the current show-and-reload finishes.
    val mutex = BannerManager.mutex
    mutex.lock()
    // lock() sits before try so that a cancelled lock never calls unlock(). The finally releases
    // the mutex on every return and exception.
    try {
        val fetchBannerInfo = BannerManager.fetchAdList(isIntervalAd)
        val filteredList = kotlin.collections.d_2.u0(
            fetchBannerInfo,
            compareBy<SDKAdPriorityDto>(
                { it.showPriority },
                { it.adPriority }
            )
        ) as SDKAdPriorityDto?
        if (filteredList == null) {
            BannerManager.fallback(isIntervalAd, callback, screenName, preloadOnly, widgetDetail)
            return
        }
        val adNetworkHandler: AdNetworkHandler? = when (filteredList.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                BannerManager.bannerAdLoader
            }
            AdNetwork.AD_MANAGER.value -> {
                BannerManager.adManagerLoader
            }
            AdNetwork.AD_MAX.value -> {
                BannerManager.maxAdNetwork
            }
            AdNetwork.AD_FAIR_BID.value -> {
                BannerManager.bannerAdManager
            }
            AdNetwork.AD_IK.value -> {
                BannerManager.bannerAdRepository
            }
            else -> null
        }
        // An unknown adNetwork value maps to null and takes the same fallback.
        if (adNetworkHandler == null) {
            BannerManager.fallback(isIntervalAd, callback, screenName, preloadOnly, widgetDetail)
            return
        }
        // Child job of this scope. showAd gets it, and the join below holds the mutex until it
        // ends.
        val async = launch { DelayCoroutine().run() }
        BannerManager.showAd(
            adNetworkHandler, screenName, callback, widgetDetail,
            async
        )
        async.join()
        // The next load starts only after the show job has finished.
        BannerManager.loadAd(screenName, NoOpAdLoadListener())
    }

    finally {
        mutex.unlock()
    }

}
