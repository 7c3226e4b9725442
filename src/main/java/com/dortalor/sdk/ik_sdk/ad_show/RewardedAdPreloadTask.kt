/*
 * Caches the adapter's available custom events as rewarded ads, then shows one through FairBid.
 * Events are sorted, and those FairBid reports available and not already cached are wrapped and
 * added to the cache. One ad is then taken and checked again, and a show listener is attached. It
 * is shown on the given activity, and failures go to the reward callback.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import android.app.Activity
import com.fyber.fairbid.ads.Rewarded
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback

internal class RewardedAdPreloadTask(
    private val manager: FairBidAdapter,
    private val errorReporter: RewardAdCallback,
    private val placement: String,
    private val activity: Activity)
{
    suspend fun run() {
        try {
            // Sorting runs only with two or more events, and any exception it throws is swallowed
            // so caching still proceeds.
            if (manager.customEvents.size > 1) {
                manager.customEvents.sortWith(CustomEventDescComparatorD())
            }
        } catch (_: Throwable) {}

        manager.customEvents
            .filter { Rewarded.isAvailable(it.unitValue) }
            .forEach { ck ->
                // cache the event only when no stored ad has its unit id
                if (manager.loadedAds.firstOrNull { it.unitId == ck.unitValue } == null) {
                    // The picked ad's showPriority becomes the new entry's fourth argument, or 0
                    // when no ad is picked.
                    val q1 = manager.pickAd(manager.loadedAds, manager.mutex) { it.showPriority }
                    val base = IKSdkBaseLoadedAd(
                        ck.unitValue,
                        ck,
                        ck.p ?: 0,
                        q1?.showPriority ?: 0
                    ).apply {
                        adNetwork = manager.adNetwork
                        adFormat = "reward"
                        lastTimeLoaded = System.currentTimeMillis()
                    }
                    manager.addToCache(base)
                }
            }

        val ad = manager.takeAd(8)
        // A missing ad or a loaded object without a unit value yields an empty id, which the blank
        // check rejects.
        val unitId = (ad?.loadedAd as IKCustomEventData?)?.unitValue ?: ""
        if (unitId.isBlank()) {
            manager.log("not valid Ad")
            errorReporter.onAdShowFailed(manager.adNetwork,  placement,
                "",IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The taken ad may be an older cache entry, so availability is checked again here.
        if (!Rewarded.isAvailable(unitId)) {
            manager.log("not valid Ad")
            errorReporter.onAdShowFailed(manager.adNetwork,  placement,
                "",IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        if (ad != null) {
            val adListener = AdShowListener2( manager, errorReporter,placement, ad, unitId)
            // The listener is set before Rewarded.show so that show events reach AdShowListener2
            // for this ad.
            ad.listener = adListener
        }
        manager.log("showAd start show")
        Rewarded.show(unitId, activity)
    }
}
