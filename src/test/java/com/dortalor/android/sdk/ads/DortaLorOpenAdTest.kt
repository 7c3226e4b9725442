/*
 * Loads and shows a house open ad from the DortaLor SDK under Robolectric. A WebView shadow
 * records every object a page gets under the "DortaLorAd" JavaScript name. The test takes the
 * first one as the ad's AdWebView and calls receiveMessage with a success JSON, acting as the
 * page. It then checks the load callback and the revenue taken from the posted price. Last, it
 * checks that show starts DortaLorAdActivity, which puts the same web view in its container.
 */
package com.dortalor.android.sdk.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.sdk.ads.AdWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorOpenAdTest.BridgeRecordingWebView::class])
class DortaLorOpenAdTest {

    /** Keeps the objects that house-ad pages get as their "DortaLorAd" bridge, so the test can post as the page. */
    @Implements(WebView::class)
    class BridgeRecordingWebView : ShadowWebView() {
        @Implementation
        override fun addJavascriptInterface(obj: Any, interfaceName: String) {
            // The ShadowWebView version runs first so the usual interface bookkeeping still
            // happens.
            super.addJavascriptInterface(obj, interfaceName)
            if (interfaceName == "DortaLorAd") bridges += obj
        }

        companion object {
            /**
             * Lives in a companion, so it is shared by every WebView and every test class that
             * installs this shadow, the banner test included. The copy-on-write list lets other
             * threads add while the test thread reads.
             */
            val bridges = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Polls until done holds or 10 s of wall time pass, idling the main looper and sleeping 20 ms
     * each round. It does not fail on timeout, so the assertions that follow report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aLoadedHouseOpenAdShowsItsPageOnTheAdScreen() {
        val app = RuntimeEnvironment.getApplication()
        val events = CopyOnWriteArrayList<String>()
        val ad = DortaLorOpenAd()
        ad.load(app, "house_open", object : DortaLorAdOpenLoadCallback {
            override fun onAdLoaded(ad: DortaLorOpenAd) { events += "loaded" }
            override fun onAdFailedToLoad(error: DortaLorAdError) { events += "failed ${error.message}" }
        })
        // The server's bid cannot be sent (no request key); the display page posts its ad.
        waitUntil { BridgeRecordingWebView.bridges.isNotEmpty() }
        // The bridge object is the AdWebView itself, so the test can post messages as the page
        // would.
        val page = BridgeRecordingWebView.bridges.first() as AdWebView
        // A success status with price 1.5 must end the load as loaded, and the price becomes the
        // ad's revenue.
        page.receiveMessage("""{"status":"success","price":1.5,"adId":"house-1"}""")
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        // A delta of 0.0 means the price must pass through unchanged.
        assertEquals(1.5, ad.revenue, 0.0)

        // Set before show so that onAdShowed is heard.
        ad.fullScreenAdCallback = object : DortaLorAdFullScreenCallback {
            override fun onAdShowed() { events += "showed" }
            override fun onAdImpression(adId: String) {}
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdFailedToShow(error: DortaLorAdError) { events += "show failed" }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(host)
        // show only starts the activity. Robolectric records the intent, and the screen is built
        // from it here.
        val screen = Robolectric.buildActivity(DortaLorAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // onAdShowed has fired once the screen is set up; no dismiss is expected, since the screen
        // stays open.
        assertEquals(listOf("loaded", "showed"), events)
        // The screen reuses the loaded web view as its container's first child instead of loading
        // the page again.
        assertSame(page, screen.binding.webViewContainer.getChildAt(0))
    }
}
