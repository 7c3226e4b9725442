package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.sdk.ik_sdk.banner.AdController
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        AppContextProvider.set(app)
        RemoteConfigRepository.init(app)
        runBlocking(Dispatchers.IO) {
            RemoteConfigRepository.dao()!!.insertSDKBanner(IKSdkBannerDto().apply {
                adapters = listOf(IKAdapterDto(adNetwork = "tormera", adData = listOf(IKAdUnitDto("tormera_banner", 1)), enable = true))
            })
        }
        ActivityState.registerActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val outcome = ArrayList<String>()
        TormeraAdServer(folder.root).use { server ->
            File(folder.root, "assets").mkdirs()
            File(folder.root, "assets/inter-1.mp4").writeBytes(ByteArray(256) { it.toByte() })
            File(folder.root, "api/v1").mkdirs()
            File(folder.root, "api/v1/manifest.json").writeText(
                """{"meta": {}, "config": {}, "ads": [{"id": "inter-1", "type": "video", "ad_type": "interstitial",
                "duration": 15, "uri": {"high": "${server.url}assets/inter-1.mp4"},
                "target_app_meta": {"store_id": "com.example.spacegame", "store_name": "Space Game"}}]}""",
            )
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            AdController.adsScope.launch {
                AdController.preload(AdController.adsScope, object : AdLoadListener {
                    override fun onAdLoaded() { outcome += "loaded" }
                    override fun onAdLoadFail(error: IKAdError) { outcome += "failed ${error.code}" }
                })
            }
            Thread.sleep(300)
            TormeraAds.initialize(app, "key-1", object : InitCallback {
                override fun onInitialized() = Unit
                override fun onInitializationError(error: InitError) = Unit
            })
            val deadline = System.currentTimeMillis() + 10_000
            while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(listOf("loaded"), outcome)
    }
}
