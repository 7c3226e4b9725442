/*
 * Tests AdLoader2 through InstantNetwork, a RewardAdBase whose loadCoreAd answers within the call,
 * so what is exercised is the loader's waterfall, caching and error reporting. load runs loadAd on
 * Dispatchers.Default and waits up to 5 seconds for the AdLoadListener's answer: null for success,
 * otherwise the error. The first test preloads two units and expects them handed out best first,
 * each once. The second checks the errors for a blank unit and for an empty unit list.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.app.Application
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoader2Test {
    /** A network that answers each request at once: an ad for a unit with an id, else UNIT_AD_NOT_VALID. */
    private class InstantNetwork : RewardAdBase(AdNetwork.AD_MOB) {
        /**
         * Answers with the loader's own adKey rather than the key argument.
         */
        override suspend fun loadCoreAd(
            scope: CoroutineScope, adUnit: IKAdUnitDto, key: String, screen: String,
            order: Int, preload: Boolean, listener: AdRequestCallback,
        ) {
            if (adUnit.adUnitId.isNullOrBlank()) listener.onAdFailedToLoad(adKey, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            else listener.onAdLoaded(adKey, buildLoadedAd(order, Any(), adUnit))
        }
    }

    /**
     * CompletableDeferred keeps only its first completion, so a later callback cannot change the
     * result.
     */
    private fun load(loader: AdLoader2, adapter: IKAdapterDto): IKAdError? = runBlocking {
        val result = CompletableDeferred<IKAdError?>()
        loader.loadAd(CoroutineScope(Dispatchers.Default), RuntimeEnvironment.getApplication(), adapter, object : AdLoadListener {
            override fun onAdLoaded() { result.complete(null) }
            override fun onAdLoadFail(error: IKAdError) { result.complete(error) }
        })
        withTimeout(5_000) { result.await() }
    }

    @Test
    fun preloadedWaterfallIsCachedAndHandedOutBestFirstOnce() = runBlocking {
        val loader = InstantNetwork()
        val units = listOf(IKAdUnitDto("unit-low", 1), IKAdUnitDto("unit-high", 3))
        assertNull(load(loader, IKAdapterDto("admob", 1, units, enablePreload = true)))
        // Polls every 10 ms, for up to 5 seconds, until both preloaded ads are in loadedAds before
        // any is taken.
        withTimeout(5_000) { while (loader.loadedAds.size < 2) delay(10) }

        assertEquals("reward_admob", loader.adKey)
        // Three takeAd(0) calls give unit-high (built with 3), then unit-low (built with 1), then
        // null, since each taken ad leaves the cache.
        assertEquals(listOf("unit-high", "unit-low", null), List(3) { loader.takeAd(0)?.adUnitId })
    }

    @Test
    fun singleLoadReportsTheNetworksErrorAndAnEmptyWaterfallHasNoAd() {
        val loader = InstantNetwork()
        // A unit id of only a space fails with the network's UNIT_AD_NOT_VALID, and an empty unit
        // list fails with NO_SCREEN_ID_AD; neither leaves an ad in loadedAds.
        assertEquals(IKSdkErrorCode.UNIT_AD_NOT_VALID.code, load(loader, IKAdapterDto("admob", 1, listOf(IKAdUnitDto(" ", 2))))?.code)
        assertEquals(IKSdkErrorCode.NO_SCREEN_ID_AD.code, load(loader, IKAdapterDto("admob", 1, emptyList()))?.code)
        assertEquals(0, loader.loadedAds.size)
    }
}
