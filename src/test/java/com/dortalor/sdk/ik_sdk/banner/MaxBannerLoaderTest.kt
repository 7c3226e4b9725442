/*
 * Calls the controller's MAX loader directly. The async load runs on a Default-dispatcher scope
 * while the test thread idles the main looper. Once it completes, the cache is checked through the
 * controller's priority list and by taking the ad.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.app.Application
import android.os.Looper
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The banner controller's MAX loader loads a unit's banner into its cache, where the show picks it up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaxBannerLoaderTest {
    @Test
    fun maxLoaderCachesALoadedBannerForTheShow() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val loader = AdController.maxAd!!
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The padded ID should come back trimmed on the view, and priority 2 should show up in the
        // priority list.
        val unit = IKAdUnitDto(adUnitId = " max-banner ", adPriority = 2)
        val loaded = scope.async { loader.loadAdUnit2(scope, "banner_max", unit, 0) }
        val deadline = System.currentTimeMillis() + 10_000
        // Loops for at most ten seconds and stops as soon as the async load completes.
        while (!loaded.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(runBlocking { loaded.await() })
        val priorities = runBlocking { AdController.selectPriorities(null, false) }
        // Only MAX entries are kept, and exactly one, at priority 2, is expected.
        assertEquals(listOf(2), priorities.filter { it.adNetwork == AdNetwork.AD_MAX.value }.map { it.adPriority })
        val ad = runBlocking { loader.takeAd(8) }
        // The cast throws if the ad is null or not a MaxAdView.
        assertEquals("max-banner", (ad?.loadedAd as MaxAdView).adUnitId)
    }
}
