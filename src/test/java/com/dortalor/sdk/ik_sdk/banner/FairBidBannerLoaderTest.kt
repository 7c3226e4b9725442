/*
 * Starts FairBid through SdkInitializer with a set-up activity and then calls the controller's
 * FairBid loader directly. The async load runs on a Default-dispatcher scope while the test thread
 * idles the main looper. When it completes, the cache is read back twice: through the controller's
 * priority list and by taking the ad.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.fyber.fairbid.ads.banner.BannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The banner controller's FairBid loader loads a unit's banner, once FairBid started, into its cache, where the show picks it up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FairBidBannerLoaderTest {
    @Test
    fun fairBidLoaderCachesALoadedBannerForTheShow() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        // Initialization must come first: the loader is read right after and dereferenced with !!.
        SdkInitializer.initialize(Robolectric.buildActivity(Activity::class.java).setup().get(), "app_1") {}
        val loader = AdController.fairBidAd!!
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The unit ID is padded and its priority is 3; the last argument is passed as 0.
        val loaded = scope.async { loader.loadAdUnit2(scope, "banner_fb", IKAdUnitDto(adUnitId = " fb-banner ", adPriority = 3), 0) }
        val deadline = System.currentTimeMillis() + 15_000
        // Loops until the async load completes or 15 seconds pass. An unfinished load then makes
        // await block.
        while (!loaded.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(runBlocking { loaded.await() })
        val priorities = runBlocking { AdController.selectPriorities(null, false) }
        // Only FairBid entries are kept, so ads other networks have cached cannot affect the
        // result. Exactly one, at priority 3, is expected.
        assertEquals(listOf(3), priorities.filter { it.adNetwork == AdNetwork.AD_FAIR_BID.value }.map { it.adPriority })
        // A null result also fails this check, since null is never a BannerView.
        assertTrue(runBlocking { loader.takeAd(8) }?.loadedAd is BannerView)
    }
}
