/*
 * Checks that analytics events survive a failed post. TormeraAds is initialized against a first
 * TormeraAdServer, which is then closed, so a show made afterwards syncs with no server to answer.
 * A second server on the same resource folder is then started and its URL set. Another show
 * creates a new event whose sync must carry the earlier initialize and show events in the same
 * analytics post.
 */
package com.dortalor.sdk.ik_sdk.tormera

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads4.ShowListener2
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TormeraReward
import io.tormera.server.TormeraAdServer
import java.io.File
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
class TormeraEventsRetryTest {
    /**
     * Idles the main looper and sleeps 20 ms until done holds or millis pass; with a condition
     * that is never true it simply runs the looper for the whole time.
     */
    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Listener that ignores every callback; the test checks only what reaches the server.
     */
    private val listener = object : ShowListener2 {
        override fun onShowCompleted() = Unit
        override fun onShowImpression(impressionId: String) = Unit
        override fun onShowFailed(showError: ShowError) = Unit
        override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit
        override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
    }

    /**
     * A post that fails (the ad server is gone) keeps the events, and the next event's sync sends
     * them with it once the server answers again.
     */
    @Test
    fun eventsOfAFailedPostAreSentWithTheNextBatch() {
        val root = File("src/test/resources/tormera-events")
        TormeraAdServer(root).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            var ready = false
            TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-3", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            waitFor(15_000) { ready }
        }
        // Built after the first server is closed, so the show below happens with no server
        // listening.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TormeraAds.showInterstitial(activity, listener)
        // Gives the failing post two seconds to run its course before a server is back.
        waitFor(2_000) { false }

        // The new server records only requests made after it starts, so the single analytics post
        // found below must come from this second sync.
        TormeraAdServer(root).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            // A second show while the first is up fails, and its failure is saved as an event.
            TormeraAds.showInterstitial(activity, listener)
            waitFor(15_000) { server.requests.any { it.path == "/api/v1/analytics/" } }
            val body = server.requests.single { it.path == "/api/v1/analytics/" }.body
            // The body doubles as the failure message; each event name is matched with its quotes,
            // as a JSON string value.
            assertTrue(body, listOf("initialize_attempt", "show_attempt", "show_failed").all { "\"$it\"" in body })
        }
    }
}
