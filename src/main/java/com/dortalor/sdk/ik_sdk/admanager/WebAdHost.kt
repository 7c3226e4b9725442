package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        val outcome = startRequest(scope, adUnit, screen, order, listener)
        val loadCallback = object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: AdManagerInterstitialAd) = outcome.loaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = outcome.failed(error)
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
