/*
 * Starts the app's own application class through startApp with a temporary storage folder, then
 * runs initFairBid with an app key. It then loads an interstitial unit through the FairBid loader
 * held by AdManager. The load runs asynchronously on Dispatchers.Default, and the test waits with
 * awaitTrue until it completes and then requires a true result.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.ad_show.AdFairBidLoader
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.fairbid.initFairBid
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.createManifestProviders
import com.music.mp3.audio.musicplayer.presentation.startApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class FairBidStartTest {
    /**
     * TemporaryFolder gives each run its own storage directory and deletes it after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * After the app's start, the FairBid start that a load of a config listing FairBid with its app key makes
     * (initFairBid) starts FairBid on the app's activity, and the interstitial's FairBid loader loads.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun fairBidStartsOnTheAppsActivityAndItsInterstitialLoads() {
        createManifestProviders()
        startApp(tmp.newFolder("storage"))
        initFairBid("fb-app-key")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The cast fails if fairBidAd is not an AdFairBidLoader; the Boolean result of loadAdUnit2
        // is what the test checks.
        val load = scope.async { (AdManager.fairBidAd as AdFairBidLoader).loadAdUnit2(scope, "inter_fb", IKAdUnitDto("fb_inter", 1), 0) }
        awaitTrue { load.isCompleted }
        // getCompleted is experimental API, hence the OptIn. It is only called after isCompleted
        // is true, when it returns the result or rethrows the load's failure.
        assertTrue(load.getCompleted())
    }
}
