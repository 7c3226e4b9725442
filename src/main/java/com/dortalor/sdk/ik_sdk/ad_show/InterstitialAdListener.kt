/*
 * Bridges FairBid interstitial callbacks to this SDK's load and show flow. When an ad becomes
 * available it builds a loaded ad through the manager, stores it in the shared loadedAdRef and
 * hands it to the pending load callback. When no ad is available it reports a no-ad error instead.
 * In both cases the callback reference is then cleared, so each callback hears the load outcome at
 * most once. Show, hide, show-failure and click events go to whatever listener is attached to the
 * stored loaded ad.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InterstitialAdListener(
    private val manager: AdFairBidLoader,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val index: Int,
    private val unit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
    private val tag: String,
) : InterstitialListener {

    override fun onAvailable(placementId: String) {
        manager.log("loadCoreAd onAdLoaded")
        // A unit without a priority is treated as priority 0.
        val priority = unit.adPriority ?: 0
        val customEventData = IKCustomEventData(priority, placementId, 15000)
        loadedAdRef.element = manager.buildLoadedAd(index, customEventData, unit)
        callbackRef.element?.onLoaded(manager, scope, loadedAdRef.element, tag)
        // Cleared so that a later onAvailable or onUnavailable on this listener does not report to
        // the same callback again.
        callbackRef.element = null
    }

    override fun onUnavailable(placementId: String) {
        callbackRef.element?.onFailed(manager, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), tag)
        callbackRef.element = null
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        loadedAdRef.element?.listener?.onAdShowed(manager.adNetwork)
        // A single impression triggers both the showed and the paid-event notifications, in that
        // order.
        loadedAdRef.element?.listener?.onPaidEvent(impressionData)
    }

    override fun onHide(placementId: String) {
        loadedAdRef.element?.listener?.onAdHidden(manager.adNetwork)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        loadedAdRef.element?.listener?.onAdShowFailed(manager.adNetwork, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
    }

    override fun onClick(placementId: String) {
        loadedAdRef.element?.listener?.onAdClicked(manager.adNetwork)
    }

    override fun onRequestStart(placementId: String, requestId: String) {

    }
}
