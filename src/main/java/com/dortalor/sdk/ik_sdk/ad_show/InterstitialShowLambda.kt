/*
 * Shows a FairBid interstitial chosen from the manager's custom events. The events are sorted
 * first. Each event whose unit FairBid reports as available, and that is not already cached, is
 * wrapped as a loaded ad and added to the manager's cache. One ad is then taken from the manager.
 * If it has no unit id, or FairBid no longer reports it available, the show fails through the
 * tracker and nothing is shown. Otherwise a show listener is attached to the ad before show is
 * called, so FairBid's show callbacks reach it.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker

suspend fun showInterstitial(
    manager : AdFairBidLoader,
    callback: InterstitialEventTracker,
    placement: String,
    requestId : String,
    activity : Activity
) {
    // If sorting throws, the list keeps its current order and the show still goes ahead.
    try {
        if (manager.customEvents.size > 1) {
            manager.customEvents.sortWith(CustomEventDescComparatorE())
        }
    } catch (_: Throwable) {
    }
    manager.customEvents.filter {
        Interstitial.isAvailable(it.unitValue)
    }.forEach {
        // Units already present in loadedAds are skipped, so repeated calls add no duplicates to
        // the cache.
        if (manager.loadedAds.firstOrNull { s -> it.unitValue == s.unitId } == null) {
            manager.addToCache(
                IKSdkBaseLoadedAd(
                    (it.unitValue), it, it.p ?: 0,
                    manager.pickAd(manager.loadedAds, manager.mutex) { ad -> ad.showPriority }?.showPriority ?: 0
                ).also { base ->
                    base.adNetwork = manager.adNetwork
                    base.adFormat = "inter"
                    base.lastTimeLoaded = System.currentTimeMillis()
                }
            )
        }
    }

    val loadedAd = manager.takeAd(8)
    val unitId = (loadedAd?.loadedAd as IKCustomEventData?)?.unitValue ?: ""

    if (unitId.isNullOrBlank()) {
        manager.log("not valid Ad")
        callback.onAdShowFailed(manager.adNetwork,placement,requestId, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }
    if (!Interstitial.isAvailable(unitId)) {
        manager.log("not valid Ad")
        callback.onAdShowFailed(manager.adNetwork,placement,requestId, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }

    loadedAd?.listener = InterstitialShowListener(
        manager = manager,
        callback = callback,
        placement = placement,
        loadedAd = loadedAd,
        requestId = requestId,
        unitId = unitId
    )
    manager.log("showAd start show")
    Interstitial.show(unitId, activity)
}
