/*
 * Runs the load pipeline for one id: a premium check, then awaitConfig, then fetching adapters on
 * the IO dispatcher, initialising some networks and handing the adapter list to sequential or
 * parallel loading. Each early exit reports one failure to the listener and logs it. After the
 * handoff, the listener is passed on to the loader.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.fairbid.initFairBid
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.tormera.initTormera
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether ads may load, waits for the config and loads the adapters of the given id.
 */
suspend fun CoroutineScope.loadAdsCoroutine(
    adLoadListener: AdLoadListener,
    loader: AdCacheManager,
    id: String,
) {
    if (!PremiumChecker.canShowAds()) {
        adLoadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        loader.log("loadAd") { "fail USER_PREMIUM" }
        return
    }

    loader.awaitConfig()

    // A null baseDto or a null adapters list counts as empty here.
    if (loader.baseDto?.adapters.isNullOrEmpty()) {
        adLoadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        loader.log("loadAd") { "fail NO_SCREEN_ID_AD" }
        return
    }

    withContext(Dispatchers.IO) {
        val networkId = loader.fetchAdapters(id)

        if (networkId.isNullOrEmpty()) {
            adLoadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            loader.log("loadAd") { "fail NO_SCREEN_ID_AD 2" }
            // This leaves only the withContext block, but nothing follows it, so the whole call
            // ends.
            return@withContext
        } else {
            loader.log("loadAd") { "initMediation" }
        }

        networkId.forEach {
            when (it.adNetwork) {
                // Only FairBid and Tormera are initialised here, and only when the adapter carries
                // an appKey. Other networks go straight to loading.
                AdNetwork.AD_FAIR_BID.value -> it.appKey?.let { appKey -> initFairBid(appKey) }
                AdNetwork.TORMERA.value -> it.appKey?.let { appKey -> initTormera(appKey) }
            }
        }

        // Only the exact string "seq" selects sequential loading. A null baseDto or any other mode
        // loads in parallel.
        when (loader.baseDto?.loadMode) {
            "seq" -> loader.loadSequential(this@loadAdsCoroutine, networkId, adLoadListener)
            else -> {
                // A missing maxQueue becomes 0.
                val maxQueue = loader.baseDto?.maxQueue ?: 0
                // This passes the caller's receiver scope, not the withContext scope.
                loader.loadParallel(this@loadAdsCoroutine, maxQueue, networkId, adLoadListener)
            }
        }
    }
}
