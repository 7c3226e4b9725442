package com.dortalor.sdk.ik_sdk.ads7

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AdMob's interstitial loader: one InterstitialAd a request of a unit. Loaded ads wait in the
 * loader's cache until a show takes the best one (showInterstitialAd).
 */
class AdMobLoader : AdLoader2(AdNetwork.AD_MOB) {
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
        val loadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = outcome.loaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = outcome.failed(error)
        }
        // The ads SDK loads on the main thread; the outcome arrives later through loadCallback.
        withContext(Dispatchers.Main) {
            InterstitialAdLoadAction(context, unitId, AdRequest.Builder().build(), loadCallback).invoke()
        }
    }

    /** Reports each paid event of [ad], shown on [screen], to Adjust and the analytics. */
    fun createPaidEventListener(ad: InterstitialAd, screen: String): OnPaidEventListener =
        paidEventListener(ad.adUnitId, ad.responseInfo?.mediationAdapterClassName, screen)

}
