/*
 * Loads and shows a house interstitial through AdManager's ik path under Robolectric, using a web
 * view shadow that records bridges. AdManager.preload runs on a background scope with one ik
 * adapter holding house_inter. The test waits for the display page's bridge, posts a priced
 * message to it and expects the preload to return true. ikLoader.showAd then starts the
 * full-screen ad activity from a host activity. The test builds that activity from the started
 * intent and expects the tracker's listener to report only that the show started.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.ads.DortaLorOpenAdTest
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ads.AdWebView
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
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

/** The interstitial format's house (ik) network: the waterfall loads a house interstitial through it, and its show reaches the format's tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorOpenAdTest.BridgeRecordingWebView::class])
class HouseInterstitialTest {
    /**
     * Polls every 20 ms while idling the main looper, for at most 10 000 ms; the assertions after
     * each wait report a timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWaterfallLoadsAHouseInterstitialAndItsShowIsTracked() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val bridges = DortaLorOpenAdTest.BridgeRecordingWebView.bridges
        // The recorded bridges are cleared first, so first() below is the bridge that this preload
        // created.
        bridges.clear()
        // Dispatchers.Default keeps the preload off the main thread, so waitUntil can idle the
        // main looper for it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val adapter = IKAdapterDto(adNetwork = "ik", adData = listOf(IKAdUnitDto(adUnitId = "house_inter", adPriority = 1)))
        val loaded = scope.async { AdManager.preload(scope, adapter) }
        // The server's bid cannot be sent (no request key); the display page posts its ad.
        waitUntil { bridges.isNotEmpty() }
        (bridges.first() as AdWebView).receiveMessage("""{"status":"success","price":1.5,"adId":"house-1"}""")
        waitUntil { loaded.isCompleted }
        // The preload has completed by this point, so await returns at once with its result.
        assertTrue(runBlocking { loaded.await() })

        val events = CopyOnWriteArrayList<String>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracker = InterstitialEventTracker(Ref.ObjectRef(), object : AdDismissListener {
            override fun onAdDismiss() { events += "dismissed" }
            override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
            override fun onShowStarted(index: Int) { events += "shown" }
        }, false, false, host)
        // The tracker above reports to the listener, and the host activity is the one that starts
        // the ad screen.
        AdManager.ikLoader.value.showAd(scope, host, "home", "", tracker)
        // Waits until the host has started an activity, which Robolectric records without
        // launching it.
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        // Builds the ad activity from the recorded intent, since Robolectric does not run started
        // activities by itself.
        Robolectric.buildActivity(DortaLorAdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitUntil { events.isNotEmpty() }
        // Only the start is reported; the ad screen is never closed in this test, so no dismiss
        // follows.
        assertEquals(listOf("shown"), events)
    }
}
