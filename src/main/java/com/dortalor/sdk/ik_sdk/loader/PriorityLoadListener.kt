package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Each unit in one batch gets its own instance sharing counterRef. The listener that brings the
 * count to expectedCount reports the final outcome. Earlier ones report loaded only when a
 * higher-ranked result already holds an ad.
 */
internal class PriorityLoadListener(
    private val counterRef: Ref.IntRef,
    private val expectedCount: Int,
    private val loader: AdLoader2,
    private val listener: AdLoadListener,
    private val unit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : AdRequestCallback {

    override fun onAdFailedToLoad(
        adNetwork: String,
        error: IKAdError,
    ) {
        // Both callbacks increment the shared counter, so expectedCount is reached once every unit
        // has answered, whichever way.
        val currentCount = ++counterRef.element
        if (currentCount == expectedCount) {
            // Last one: fire callback only if ANY already-filled result has a loaded ad,
            // otherwise report failure.
            val anyLoaded =
                loader.loadedAds.firstOrNull { loadedAd -> loadedAd.loadedAd != null }
            if (anyLoaded != null) {
                listener.onAdLoaded()
            } else {
                listener.onAdLoadFail(error)
            }
        } else {
            // Not last: fire onAdLoaded if ANY result placed before this unit's own has an ad loaded.
            val results: List<IKSdkBaseLoadedAd> = loader.loadedAds
            val myIndex = results.indexOfFirst { loadedResult ->
                loadedResult.unitId == unit.adUnitId
            }
            // If this unit has no entry in results, myIndex is -1, the range is empty and nothing
            // is reported.
            val anyPrior = (0 until myIndex).any { i ->
                results.getOrNull(i)?.loadedAd != null
            }
            if (anyPrior) {
                listener.onAdLoaded()
            }
        }
        // A logging exception is swallowed here, after the listener has already been told.
        runCatching {
            loader.log("FP Fail p=${unit.adPriority},$error")
        }
    }

    override fun onAdLoaded(
        adNetwork: String,
        ad: IKSdkBaseLoadedAd?,
    ) {
        // The ad is cached before the load is reported: the listener's reader (the native display
        // load) reads the cache at once.
        runBlocking { loader.handleLoadedAd(ad) }
        loader.log("FP Loaded p=${unit.adPriority}")
        val currentCount = ++counterRef.element
        if (currentCount == expectedCount) {
            // This unit itself has an ad, so the results need no check.
            listener.onAdLoaded()
            return
        }
        val results: List<IKSdkBaseLoadedAd> = loader.loadedAds

        val myIndex = results.indexOfFirst { loadedResult ->
            loadedResult.unitId == unit.adUnitId
        }
        val anyPrior = (0 until myIndex).any { i ->
            results.getOrNull(i)?.loadedAd != null
        }
        if (anyPrior) {
            listener.onAdLoaded()
        }
    }
}
