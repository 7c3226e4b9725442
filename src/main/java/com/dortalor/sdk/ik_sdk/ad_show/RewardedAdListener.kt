/*
 * Bridges FairBid rewarded-ad callbacks for one ad unit to the SDK's load callback and to the
 * loaded ad's own listener. The loaded ad and the load callback live in shared mutable holders.
 * onAvailable builds the loaded ad and stores it. After that, show, click, hide, completion and
 * failure callbacks are forwarded to that ad's listener; before it they are dropped. The load
 * callback is answered at most once, because onAvailable and onUnavailable clear its holder after
 * calling it.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class RewardedAdListener(
    private val owner: FairBidAdapter,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val adIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val loadCallback: Ref.ObjectRef<AdLoadCallback?>,
    private val coroutineScope: CoroutineScope,
    private val screen: String
) : RewardedListener {

    override fun onAvailable(placementId: String) {
        owner.log("loadCoreAd onAdLoaded")
        // A unit with no priority is treated as priority 0.
        val priority = adUnit.adPriority ?: 0
        loadedAdRef.element = owner.buildLoadedAd(
            adIndex, IKCustomEventData(priority, placementId, 15000L), adUnit
        )
        val callback = loadCallback.element
        callback?.onLoaded(owner, coroutineScope, loadedAdRef.element, screen)
        // Clearing the holder makes the load callback one-shot: a later onAvailable still rebuilds
        // loadedAdRef but notifies no one.
        loadCallback.element = null
    }

    override fun onClick(placementId: String) {
        loadedAdRef.element?.listener?.onAdClicked(owner.adNetwork)
    }

    override fun onCompletion(placementId: String, completed: Boolean) {
        loadedAdRef.element?.listener?.onAdCompleted(owner.adNetwork)
    }

    override fun onHide(placementId: String) {
        loadedAdRef.element?.listener?.onAdHidden(owner.adNetwork)
    }

    override fun onRequestStart(placementId: String, requestId: String) {
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        loadedAdRef.element?.listener?.onAdShowed(owner.adNetwork)
        // onShow both marks the ad as showing and fires its paid event, so the impression and
        // revenue are reported at display time.
        loadedAdRef.element?.listener?.onPaidEvent(impressionData)
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
        // FairBid's impression data is dropped here; the listener only gets a SHOWING_FAIL error.
        loadedAdRef.element?.listener?.onAdShowFailed(
            owner.adNetwork,
            IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
    }

    override fun onUnavailable(placementId: String) {
        val callback = loadCallback.element
        // No fill is reported as NO_AD_FROM_SERVER, and loadedAdRef is left as it was.
        callback?.onFailed(owner, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), screen)
        loadCallback.element = null
    }
}
