package io.tormera.sdk

import android.app.Application
import android.os.Looper
import app.ads4.AdPicker
import app.ads4.PickCandidate
import app.ads4.ShowState
import app.ads4.VideoAdPlayer
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.server.TormeraAdServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraAssetSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val video = ByteArray(256) { it.toByte() }

    /** Has the ad server list one video ad, [id], with its asset. */
    private fun serve(server: TormeraAdServer, id: String) {
        File(folder.root, "assets").mkdirs()
        File(folder.root, "assets/$id.mp4").writeBytes(video)
        File(folder.root, "api/v1").mkdirs()
        File(folder.root, "api/v1/manifest.json").writeText(
            """{"meta": {}, "config": {}, "ads": [{"id": "$id", "type": "video", "ad_type": "interstitial",
            "duration": 15, "uri": {"high": "${server.url}assets/$id.mp4"},
            "target_app_meta": {"store_id": "com.example.spacegame"}}]}""",
        )
    }

    /** Starts Tormera and waits until this start's full-screen picker picks [id]. */
    private fun startAndPick(server: TormeraAdServer, id: String): PickCandidate? {
        System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
        val earlier = TormeraAds.fullscreenAdPicker
        TormeraAds.initialize(RuntimeEnvironment.getApplication(), "tormera-app-key", object : InitCallback {
            override fun onInitialized() = Unit
            override fun onInitializationError(error: InitError) = Unit
        })
        return pick(id) { it !== earlier }
    }

    private fun pick(id: String, ready: (AdPicker) -> Boolean = { true }): PickCandidate? {
        val deadline = System.currentTimeMillis() + 15_000
        var picked: PickCandidate? = null
        while (picked?.advertising?.id != id && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            picked = TormeraAds.fullscreenAdPicker?.takeIf(ready)?.let { runBlocking { it.pick() } }
        }
        return picked
    }

    /**
     * Tormera's start downloads the asset of the manifest's video ad
     * from the ad server into the app's files; the full-screen picker then picks that ad, played
     * from the file on disk.
     */
    @Test
    fun tormerasStartDownloadsTheManifestsAssetAndThePickerPicksItsAd() {
        TormeraAdServer(folder.root).use { server ->
            serve(server, "inter-1")
            val picked = startAndPick(server, "inter-1")
            val asset = File(RuntimeEnvironment.getApplication().filesDir, "tormera/inter-1/inter-1.mp4")
            assertArrayEquals(video, asset.readBytes())
            assertEquals("inter-1", picked!!.advertising.id)
            assertEquals(asset.path, (picked.slot as VideoAdPlayer).url)
        }
    }

    /**
     * When the network comes back, the manifest is synced again: the ad that the ad server lists
     * since the start is downloaded and picked.
     */
    @Test
    fun theNetworkComingBackSyncsTheNewManifestsAd() {
        TormeraAdServer(folder.root).use { server ->
            serve(server, "inter-1")
            startAndPick(server, "inter-1")
            serve(server, "inter-2")
            NetworkStateChangedHandler(TormeraAds.analyticsSynchronizer!!.network)(ShowState(NetworkType2.WIFI))
            assertEquals("inter-2", pick("inter-2")!!.advertising.id)
            assertTrue(server.requests.any { it.path == "/assets/inter-2.mp4" })
        }
    }
}
