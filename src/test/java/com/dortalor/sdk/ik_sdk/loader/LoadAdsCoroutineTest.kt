/*
 * Runs loadAdsCoroutine against a stub ad format whose config lists one AdMob adapter, and checks
 * the two outcomes. InstantNetwork answers each load request at once by reporting a loaded ad, so
 * the adapter's enable flag is the only thing that differs between the two cases. Format builds
 * that config when awaitConfig is called and points its AdMob slot at InstantNetwork. load runs
 * the loader on a background dispatcher and turns the listener's success or failure into a
 * nullable error.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.app.Application
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
class LoadAdsCoroutineTest {
    /** An AdMob loader that fills every unit. */
    private class InstantNetwork : RewardAdBase(AdNetwork.AD_MOB) {
        /**
         * Calls the listener inside the load itself with buildLoadedAd's result for the given
         * order and unit, so a load never waits on a network.
         */
        override suspend fun loadCoreAd(
            scope: CoroutineScope, adUnit: IKAdUnitDto, key: String, screen: String,
            order: Int, preload: Boolean, listener: AdRequestCallback,
        ) = listener.onAdLoaded(adKey, buildLoadedAd(order, Any(), adUnit))
    }

    /** A format whose config lists one AdMob adapter, switched on or off. */
    private class Format(private val enabled: Boolean) : AdCacheManager() {
        override val adFormat = IKAdFormat.INTER
        override val adMobAd: AdLoader2 = InstantNetwork()
        override var baseDto: IKSdkBaseDto? = null
        /**
         * Builds the config only when awaited, so baseDto stays null until the loader asks for it.
         * With a queue of one and a single unit, the enabled flag is the only field the two test
         * cases change.
         */
        override suspend fun awaitConfig() {
            baseDto = IKSdkBaseDto().apply {
                loadMode = "queue"
                maxQueue = 1
                adapters = listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("unit", 1)), enablePreload = true, enable = enabled))
            }
        }
    }

    /**
     * Whichever listener callback fires first completes the deferred, and CompletableDeferred
     * ignores later completions. The 5-second withTimeout turns a listener that is never called
     * into a TimeoutCancellationException rather than a hung test.
     */
    private fun load(format: AdCacheManager): IKAdError? = runBlocking {
        val result = CompletableDeferred<IKAdError?>()
        // Launched in its own scope on Dispatchers.Default instead of inside runBlocking, so the
        // loader does not run on the blocked test thread.
        CoroutineScope(Dispatchers.Default).launch {
            loadAdsCoroutine(object : AdLoadListener {
                override fun onAdLoaded() { result.complete(null) }
                override fun onAdLoadFail(error: IKAdError) { result.complete(error) }
            }, format, "inter")
        }
        withTimeout(5_000) { result.await() }
    }

    /** The config's waterfall loads through its switched-on adapters only; none switched on is no ad unit. */
    @Test
    fun theWaterfallLoadsTheConfigsSwitchedOnAdapters() {
        // A switched-on adapter gives onAdLoaded, so load returns null.
        assertNull(load(Format(enabled = true)))
        // With the adapter switched off, the load must fail with NO_SCREEN_ID_AD's code. If the
        // listener reported success instead, the safe call yields null and the equality fails.
        assertEquals(IKSdkErrorCode.NO_SCREEN_ID_AD.code, load(Format(enabled = false))?.code)
    }
}
