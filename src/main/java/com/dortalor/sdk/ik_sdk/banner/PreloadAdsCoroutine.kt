/*
 * Runs one banner show cycle while holding AdController's shared mutex, so concurrent calls wait
 * their turn. The entry with the lowest (showPriority, adPriority) picks a loader, and a missing
 * entry or an unmatched network goes to AdController.fallback. After showing, it waits on a
 * one-second job before starting a fresh load. The finally block unlocks on every exit, including
 * early returns and exceptions.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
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
    widgetDetail: IKSdkProdWidgetDetailDto
) {
    val mutex = AdController.mutex.value
    mutex.lock()
    try {
        val fetchBannerInfo = AdController.selectPriorities(widgetDetail.adSize, isIntervalAd)
        // Example: entries (1,3) and (1,2) give (1,2), because showPriority decides first and
        // adPriority only breaks ties. An empty list yields null.
        val filteredList = fetchBannerInfo.minWithOrNull(
            compareBy<SDKAdPriorityDto>(
                { it.showPriority },
                { it.adPriority }
            )
        ) as SDKAdPriorityDto?
        if (filteredList == null) {
            AdController.fallback(isIntervalAd, callback, screenName, preloadOnly, widgetDetail)
            return
        }
        val adNetworkHandler: AdSizeUtils? = when (filteredList.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                AdController.bannerInlineLoader.value
            }
            AdNetwork.AD_MANAGER.value -> {
                AdController.bannerSizeLoader.value
            }
            AdNetwork.AD_MAX.value -> {
                AdController.maxLoader.value
            }
            AdNetwork.AD_FAIR_BID.value -> {
                AdController.fairBidLoader.value
            }
            AdNetwork.AD_IK.value -> {
                AdController.placeholderAd as AdSizeUtils?
            }
            else -> null
        }
        if (adNetworkHandler == null) {
            AdController.fallback(isIntervalAd, callback, screenName, preloadOnly, widgetDetail)
            return
        }
        // This delay job is a child of this scope and is handed to showAdWith. join waits for it
        // to finish or be cancelled before the next load starts.
        val async = launch { delay(1000L) }
        AdController.showAdWith(
            adNetworkHandler, screenName, callback, widgetDetail,
            async
        )
        async.join()
        AdController.loadAd(screenName, NoOpAdLoadListener())
    }

    finally {
        mutex.unlock()
    }

}
