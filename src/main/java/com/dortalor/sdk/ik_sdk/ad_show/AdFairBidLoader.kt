package com.dortalor.sdk.ik_sdk.ad_show

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.fyber.fairbid.ads.Interstitial
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FairBid's interstitial loader of the interstitial format (ads5.AdManager's FairBid network), the
 * interstitial twin of [FairBidAdapter]: a unit is requested through FairBid's Interstitial API,
 * whose events reach [InterstitialAdListener]; the requested units stay in [customEvents], from
 * which [showInterstitial] picks the one to show.
 */
class AdFairBidLoader : AdLoader2(AdNetwork.AD_FAIR_BID) {
    override val adType: String
        get() = "inter"

    internal val customEvents = ArrayList<IKCustomEventData>()

    override suspend fun loadCoreAd(
        scope: CoroutineScope, adUnit: IKAdUnitDto, key: String, screen: String, order: Int, preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (_, unitId) = fairBidTarget(adUnit, listener) ?: return
        val callback = Ref.ObjectRef<AdLoadCallback?>()
        callback.element = AdLoadCallback(adNetwork, adUnit, listener)
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        Interstitial.setInterstitialListener(InterstitialAdListener(this, loadedAd, order, adUnit, callback, scope, screen))
        if (customEvents.none { it.unitValue == unitId }) {
            customEvents.add(IKCustomEventData(adUnit.adPriority ?: 0, unitId, 0L))
        }
        withContext(Dispatchers.Main) { requestInterstitial(unitId) }
        callback.element?.onStart(this, screen)
    }
}

/**
 * The context and unit id of a FairBid request of [adUnit] ([AdLoader2.requestTarget]), once FairBid has started; null
 * once [listener] has heard why no request goes out (FairBid did not start in time: NETWORK_NOT_INITIALIZED).
 */
internal suspend fun AdLoader2.fairBidTarget(adUnit: IKAdUnitDto, listener: AdRequestCallback): Pair<Context, String>? {
    if (!SdkInitializer.awaitFbReadyOrTimeout()) {
        listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
        log("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
        return null
    }
    return requestTarget(adUnit, listener, 8)
}
