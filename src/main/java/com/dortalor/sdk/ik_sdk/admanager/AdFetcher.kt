package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import android.app.Activity
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ad Manager's open-ad loader: one AppOpenAd a request of a unit (an Ad Manager request). Loaded
 * ads wait in the loader's cache until a show takes the best one.
 */
class AdFetcher : OpenAdBase(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 4) ?: return
        val outcome = startRequest(scope, adUnit, screen, order, listener)
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) = outcome.loaded(ad)

            override fun onAdFailedToLoad(error: LoadAdError) = outcome.failed(error)
        }
        // The ads SDK loads on the main thread; the outcome arrives later through loadCallback.
        withContext(Dispatchers.Main) {
            AppOpenAd.load(context, unitId, AdManagerAdRequest.Builder().build(), loadCallback)
        }
    }

    /** Shows the best loaded open ad on the main thread (showAppOpenAd). */
    override fun showAd(scope: CoroutineScope, activity: Activity, adUnit: String, callback: ShowAdCallback) {
        scope.launchOnDispatcher(Dispatchers.Main) { showAppOpenAd(callback, adUnit, activity) }
    }

    /** Reports each paid event of [ad], shown on [placementId], to Adjust and the analytics. */
    fun paidListener(ad: AppOpenAd, placementId: String): OnPaidEventListener =
        paidEventListener(ad.adUnitId, ad.responseInfo?.mediationAdapterClassName, placementId)
}
