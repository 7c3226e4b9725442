/*
 * Checks that a banner preload started before Tormera is initialized still ends in a load once
 * init completes. The test writes the banner config and registers an activity. Inside the server's
 * block it launches AdController.preload on AdController's own scope, waits 300 ms so the preload
 * is under way, and only then starts Tormera. The outcome list must end up holding a single
 * loaded.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.banner.AdController
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.initTormera
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import com.music.mp3.audio.musicplayer.presentation.tormeraBannerConfig
import com.music.mp3.audio.musicplayer.presentation.tormeraServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The banner's preload of Tormera, run before Tormera's start has ended, waits for the start
 * (AdRetryDelayTask) and then loads Tormera's banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraStartWaitTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aBannerPreloadDuringTormerasStartLoadsItsBannerOnceStarted() {
        val app = RuntimeEnvironment.getApplication()
        sdkConfig(app) { it.insertSDKBanner(tormeraBannerConfig()) }
        ActivityState.registerActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        // It is filled from the ads scope and read after awaitSdk; exactly one entry is expected,
        // so a fail reported before a later load does not pass.
        val outcome = ArrayList<String>()
        tormeraServer(folder.root) {
            // The preload runs in its own coroutine so that this thread can go on to start Tormera
            // while the preload is waiting.
            AdController.adsScope.launch {
                AdController.preload(AdController.adsScope, object : AdLoadListener {
                    override fun onAdLoaded() { outcome += "loaded" }
                    override fun onAdLoadFail(error: IKAdError) { outcome += "failed ${error.code}" }
                })
            }
            // The 300 ms pause lets the preload begin before init is called, which is the order
            // this test checks.
            Thread.sleep(300)
            initTormera(app)
            // The wait stays inside the server's block because the load needs the server running.
            awaitSdk { outcome.isNotEmpty() }
        }
        assertEquals(listOf("loaded"), outcome)
    }
}
