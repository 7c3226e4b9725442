/*
 * Checks that TormeraAds stores analytics events and posts them. After initialize against a local
 * TormeraAdServer, an interstitial shown through AdManager adds a show attempt to the initialize
 * attempt. The test waits for the analytics POST and checks its method, its apikey header and that
 * both events are in its body. It then polls the event tracker until the posted events are gone.
 */
package com.dortalor.sdk.ik_sdk.tormera

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraEventsTest {
    /**
     * Same 15 s poll as the other tests: idle the main looper, sleep 20 ms, and return on success
     * or on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Tormera's start saves its initialize attempt, the interstitial's show its show attempt: with the
     * manifest's tracker batch of two, those events are posted to the ad server and then deleted.
     */
    @Test
    fun theStoredEventsArePostedToTheAdServerAndDeleted() {
        // AppContextProvider is given the application before AdManager.showAd runs.
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        TormeraAdServer(File("src/test/resources/tormera-events")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            var ready = false
            TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-2", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            waitFor { ready }
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // lastShowTime is static state on AdManager; setting it to 0 keeps this test from
            // depending on any earlier show time.
            AdManager.lastShowTime = 0L
            AdManager.showAd(activity, "inter_main", object : InterstitialAdListener {
                override fun onAdsShowed() = Unit
                override fun onAdsDismiss() = Unit
                override fun onAdsShowFail(error: IKAdError) = Unit
                override fun onAdsShowTimeout() = Unit
            })
            waitFor { server.requests.any { it.path == "/api/v1/analytics/" } }
            // single fails if more than one analytics post arrived, so both events must come in
            // one request.
            val post = server.requests.single { it.path == "/api/v1/analytics/" }
            assertEquals("POST", post.method)
            // The header must carry the key given to initialize above, key-2.
            assertEquals("key-2", post.headers["apikey"])
            assertTrue(post.body, "\"initialize_attempt\"" in post.body && "\"show_attempt\"" in post.body)

            // The posted events are deleted; the show's impression waits for the next batch.
            val tracker = TormeraAds.eventTracker!!
            val posted = setOf("initialize_attempt", "show_attempt")
            // Only the two posted names are checked, because other stored events may stay until a
            // later batch.
            waitFor { runBlocking { tracker.loadStorables() }.none { it.name in posted } }
            assertEquals(emptyList<Any>(), runBlocking { tracker.loadStorables() }.filter { it.name in posted })
        }
    }
}
