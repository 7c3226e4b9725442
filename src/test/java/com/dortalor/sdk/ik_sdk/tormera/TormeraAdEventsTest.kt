/*
 * Runs TormeraAds against a local TormeraAdServer serving files from src/test/resources/tormera,
 * saves one reward impression into its ad event store and checks the results on the server. The
 * server's URL goes in through a system property before initialize, and the test waits on the main
 * looper until the init callback fires. Each of the event's tracking URLs must reach the server
 * with {click_id} replaced by the event's object id. Afterwards the store must be empty.
 */
package com.dortalor.sdk.ik_sdk.tormera

import android.app.Application
import android.os.Looper
import app.ads4.Advertising
import app.ads4.AdvertisingAuction
import app.ads4.AdvertisingConfig
import app.ads4.AdvertisingSource
import app.ads4.AdvertisingTracker
import app.ads4.EmptyTrackerConfig
import app.ads4.TargetApp
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TrackingEvent
import io.tormera.server.TormeraAdServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraAdEventsTest {
    /**
     * Polls up to 15 s, idling the main looper each pass so posted callbacks run; on timeout it
     * returns quietly and leaves the assertions after it to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A reward's impression saved into the started SDK's ad event store is sent: each of its tracking
     * URLs is called by its tracker (Adjust, AppsFlyer, the others), its {click_id} the event's object
     * id, and the sent events are deleted.
     */
    @Test
    fun theSavedTrackingUrlsAreCalledAndDeleted() {
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            var ready = false
            TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-3", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            waitFor { ready }
            // Three URLs on the test server; with object id reward-1 they must arrive as
            // /t/reward-1, /t/adjust/reward-1 and /t/appsflyer/reward-1.
            val urls = listOf("t/{click_id}", "t/adjust/{click_id}", "t/appsflyer/{click_id}").map { server.url + it }
            // The tracker's third list holds the URLs above; every other tracker list is empty.
            val advertising = Advertising(
                "banner-1", 0, "image", 0, AdvertisingSource("", "", ""),
                AdvertisingTracker(listOf(), listOf(), urls, listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf()),
                AdvertisingConfig(0.0, null, null, false), AdvertisingAuction("", 0, 0.0),
                TargetApp("com.example.spacegame", "Space Game", null), null, false, EmptyTrackerConfig.instance,
            )
            // adEventStorage is expected to be set by the initialize above; the !! fails at once
            // if it is not.
            val store = TormeraAds.adEventStorage!!
            store.trackEvent(TrackingEvent.REWARD_IMPRESSION, AdType.BANNER, advertising, "reward-1", null, CtaStyle.AUTO)

            val sent = listOf("/t/reward-1", "/t/adjust/reward-1", "/t/appsflyer/reward-1")
            waitFor { server.requests.map { it.path }.containsAll(sent) }
            // Compared as sets: the order of the calls is not checked, and no other /t/ path may
            // have been requested.
            assertEquals(sent.toSet(), server.requests.filter { it.path.startsWith("/t/") }.map { it.path }.toSet())
            // Deletion follows sending, so the store is polled until empty before the final check.
            waitFor { runBlocking { store.loadStorables() }.isEmpty() }
            assertEquals(emptyList<Any>(), runBlocking { store.loadStorables() })
        }
    }
}
