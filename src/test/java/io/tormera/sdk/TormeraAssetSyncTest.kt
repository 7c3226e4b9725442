package io.tormera.sdk

import android.app.Application
import android.os.Looper
import app.ads4.PickCandidate
import app.ads4.VideoAdPlayer
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import core.SdkConfig
import io.tormera.server.TormeraAdServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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

    /**
     * The SDK's start starts Tormera, whose start downloads the asset of the manifest's video ad
     * from the ad server into the app's files; the full-screen picker then picks that ad, played
     * from the file on disk.
     */
    @Test
    fun tormerasStartDownloadsTheManifestsAssetAndThePickerPicksItsAd() {
        val video = ByteArray(256) { it.toByte() }
        TormeraAdServer(folder.root).use { server ->
            File(folder.root, "assets").mkdirs()
            File(folder.root, "assets/inter-1.mp4").writeBytes(video)
            File(folder.root, "api/v1").mkdirs()
            File(folder.root, "api/v1/manifest.json").writeText(
                """{"meta": {}, "config": {}, "ads": [{"id": "inter-1", "type": "video", "ad_type": "interstitial",
                "duration": 15, "uri": {"high": "${server.url}assets/inter-1.mp4"},
                "target_app_meta": {"store_id": "com.example.spacegame"}}]}""",
            )
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            val app = RuntimeEnvironment.getApplication()
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
            val deadline = System.currentTimeMillis() + 15_000
            var picked: PickCandidate? = null
            while (picked == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                picked = TormeraAds.fullscreenAdPicker?.let { runBlocking { it.pick() } }
            }
            val asset = File(app.filesDir, "tormera/inter-1/inter-1.mp4")
            assertArrayEquals(video, asset.readBytes())
            assertEquals("inter-1", picked!!.advertising.id)
            assertEquals(asset.path, (picked.slot as VideoAdPlayer).url)
        }
    }
}
