/*
 * Tests LoadAdFlow, which walks an iterator of adapter configs for a reward-format AdCacheManager
 * and reports one result to an AdLoadListener. Format plugs InstantNetwork in as its adMobAd. run
 * starts the flow on Dispatchers.Default and waits up to 5 seconds for its answer, where null
 * means loaded. The tests check that the scan passes over adapters that cannot load. They also
 * check that an adapter list that produces no ad ends in NO_AD_FROM_SERVER.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.app.Application
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadAdFlowTest {
    /** An AdMob loader that fills every unit with an id and fails the others. */
    private class InstantNetwork : RewardAdBase(AdNetwork.AD_MOB) {
        /**
         * Fails blank unit ids with UNIT_AD_NOT_VALID and fills every other unit straight away.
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
     * Only adMobAd is overridden, so the flow is given no loader of its own for any other network.
     */
    private class Format : AdCacheManager() {
        override val adFormat = IKAdFormat.REWARD
        override val adMobAd: AdLoader2 = InstantNetwork()
    }

    private fun run(adapters: List<IKAdapterDto>): IKAdError? = runBlocking {
        val result = CompletableDeferred<IKAdError?>()
        val scope = CoroutineScope(Dispatchers.Default)
        LoadAdFlow(Format(), scope, object : AdLoadListener {
            override fun onAdLoaded() { result.complete(null) }
            override fun onAdLoadFail(error: IKAdError) { result.complete(error) }
        }, adapters.iterator()).invoke(scope)
        withTimeout(5_000) { result.await() }
    }

    @Test
    fun sequentialScanLoadsThroughTheFirstPreloadingAdapterOfAKnownNetwork() {
        val unit = listOf(IKAdUnitDto("unit", 1))
        // The first adapter has preloading off and the second names no known network, so the test
        // expects the successful load to come from the third.
        assertNull(run(listOf(
            IKAdapterDto("admob", 1, unit, enablePreload = false),
            IKAdapterDto("unknown", 1, unit, enablePreload = true),
            IKAdapterDto("admob", 1, unit, enablePreload = true),
        )))
    }

    @Test
    fun noAdapterWithAnAdIsNoAdFromServer() {
        // The only adapter's unit id is blank, so the network fails it; the flow then reports
        // NO_AD_FROM_SERVER, not the network's UNIT_AD_NOT_VALID.
        val error = run(listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto(" ", 1)), enablePreload = true)))
        assertEquals(IKSdkErrorCode.NO_AD_FROM_SERVER.code, error?.code)
    }
}
