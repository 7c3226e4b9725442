package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.createManifestProviders
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import com.music.mp3.audio.musicplayer.presentation.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class FairBidStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** After the app's start, the interstitial waterfall that lists FairBid with its app key starts FairBid on the app's activity and loads. */
    @Test
    fun fairBidStartsOnTheAppsActivityAndItsInterstitialLoads() {
        createManifestProviders()
        startApp(tmp.newFolder("storage"))
        // The start's fetch saves the remote config's interstitial config first.
        awaitTrue { runBlocking { RemoteConfigRepository.fetchInterDto() } != null }
        sdkConfig {
            it.deleteAllSDKInter()
            val fairBid = IKAdapterDto("fairbid", 1, listOf(IKAdUnitDto("fb_inter", 1)), true, "fb-app-key", enable = true)
            it.insertSDKInter(IKSdkInterDto().apply { adapters = listOf(fairBid) })
        }
        var error: IKAdError? = IKAdError(0, "pending")
        AdManager.loadWaterfall(object : AdLoadListener {
            override fun onAdLoaded() { error = null }
            override fun onAdLoadFail(e: IKAdError) { error = e }
        })
        awaitTrue { error?.code != 0 }
        assertEquals(null, error)
    }
}
