package com.dortalor.sdk.ik_sdk.admanager

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Ad Manager network's rewarded loader (RewardAds' adManagerAd): it loads the units' rewarded
 * ads into the cache and shows the best one (RewardedShowContinuation).
 */
class AdProviderBase : RewardAdBase(AdNetwork.AD_MANAGER) {

    fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: RewardAdCallback) {
        // Google Mobile Ads shows on the main thread.
        scope.launch(Dispatchers.Main) { RewardedShowContinuation(this@AdProviderBase, listener, screen, activity)(this) }
    }

    /** The show's ad: the best cached one. */
    suspend fun findLoadedAd(maxAgeHours: Int) = takeAd(maxAgeHours)

    /** Ad Manager's rewarded ads report their revenue to the logs only. */
    fun createPaidEventListener(ad: RewardedAd?, screen: String) = OnPaidEventListener {
        log("paid ${it.valueMicros} ${it.currencyCode} ${ad?.adUnitId} $screen")
    }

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
        withContext(Dispatchers.Main) {
            RewardedAd.load(context, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    listener.onAdLoaded(adNetwork, buildLoadedAd(order, ad, adUnit))
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener.onAdFailedToLoad(adNetwork, IKAdError(error))
                }
            })
        }
    }
}
