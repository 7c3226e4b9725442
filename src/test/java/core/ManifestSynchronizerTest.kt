/*
 * Starts the Tormera ad SDK against a local TormeraAdServer that serves a directory tree, then
 * checks what the start does with the server's manifest. start points SdkConfig's server URL
 * system property at the server and initializes TormeraAds with an API key and a recording
 * callback. It then pumps the main looper until the callback reports success or failure, or ten
 * seconds pass. One test checks the synced ad ids and the first request's path, API key header and
 * query; the other serves a tree with no manifest and expects an internal init error.
 */
package core

import android.app.Application
import android.os.Looper
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestSynchronizerTest {
    /**
     * Records which InitCallback method fired; the wait loop in start stops as soon as either
     * field is set.
     */
    private class Outcome : InitCallback {
        var initialized = false
        var error: InitError? = null
        override fun onInitialized() { initialized = true }
        override fun onInitializationError(error: InitError) { this.error = error }
    }

    private fun start(root: File): Pair<Outcome, TormeraAdServer> {
        val server = TormeraAdServer(root)
        // Set before initialize, so the start that follows is pointed at this server's URL.
        System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
        val outcome = Outcome()
        TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-1", outcome)
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.initialized && outcome.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome to server
    }

    /** Tormera's start syncs the app's manifest from the ad server and keeps its ads. */
    @Test
    fun theStartSyncsTheManifestOfTheApp() {
        val (outcome, server) = start(File("src/test/resources/tormera"))
        // The server is closed before the asserts, and its recorded requests are still read below.
        server.close()
        assertEquals(null, outcome.error)
        assertEquals(listOf("banner-1", "inter-1"), TormeraAds.manifestSynchronizer!!.ads.map { it.id })
        // The first request is the manifest's; the ads' assets are fetched after it.
        val request = server.requests.first()
        assertEquals("/api/v1/manifest/", request.path)
        assertEquals("key-1", request.headers["apikey"])
        // The request names the cookie the events carry and the impressions stored (none yet).
        val query = request.query.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        assertEquals(TormeraAds.eventTracker!!.config.cookieId, query["cookie_id"])
        assertEquals("0", query["impressions_count"])
    }

    /** No manifest from the server (404): the start fails. */
    @Test
    fun noManifestFailsTheStart() {
        // The none subdirectory has nothing at the manifest path, so the server answers 404.
        val (outcome, server) = start(File("src/test/resources/tormera/none"))
        server.close()
        assertEquals(InitError.Type.INTERNAL_ERROR, outcome.error!!.type)
    }
}
