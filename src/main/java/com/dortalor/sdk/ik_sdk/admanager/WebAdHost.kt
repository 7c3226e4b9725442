package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Ad Manager's interstitial loader: one AdManagerInterstitialAd a request of a unit. Loaded ads
 * wait in the loader's cache until a show takes the best one (showInterstitialAd).
 */
class WebAdHost : AdLoader2(AdNetwork.AD_MANAGER) {
    override val adType: String
        get() = "inter"

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 8) ?: return
        val callbackRef = Ref.ObjectRef<AdLoadCallback?>()
        callbackRef.element = AdLoadCallback(adNetwork, adUnit, listener)
        callbackRef.element?.onStart(this, screen)
        val host = this
        val loadCallback = object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                log("loadCoreAd onAdLoaded")
                callbackRef.element?.onLoaded(host, scope, buildLoadedAd(order, ad, adUnit), screen)
                callbackRef.element = null
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                log("loadCoreAd onAdFailedToLoad, $error")
                callbackRef.element?.onFailed(host, IKAdError(error), screen)
                callbackRef.element = null
            }
        }
        // The ads SDK loads on the main thread; the outcome arrives later through loadCallback.
        withContext(Dispatchers.Main) {
            AdManagerInterstitialLoadAction(context, unitId, AdManagerAdRequest.Builder().build(), loadCallback).load()
        }
    }

    /** Reports each paid event of [ad], shown on [placementId], to Adjust and the analytics. */
    fun paidListener(ad: AdManagerInterstitialAd, placementId: String): OnPaidEventListener =
        paidEventListener(ad.adUnitId, ad.responseInfo?.mediationAdapterClassName, placementId)
}
