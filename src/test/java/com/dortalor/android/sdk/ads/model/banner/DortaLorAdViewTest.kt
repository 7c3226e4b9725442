/*
 * Loads a house banner into DortaLorAdView and acts as the page through the bridge recorder from
 * DortaLorOpenAdTest. Once the page's AdWebView posts a success message, the listener must hear
 * onAdLoaded. The web view must become the banner's first child, and the posted price its revenue.
 */
package com.dortalor.android.sdk.ads.model.banner

import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.ads.DortaLorOpenAdTest
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.sdk.ads.AdWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorOpenAdTest.BridgeRecordingWebView::class])
class DortaLorAdViewTest {
    /**
     * Idles the main looper and sleeps 20 ms per round until done holds, giving up without failing
     * after 10 s.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aHouseBannerShowsTheLoadedPage() {
        val events = CopyOnWriteArrayList<String>()
        val view = DortaLorAdView(RuntimeEnvironment.getApplication())
        view.adUnitId = "house_banner"
        // Only load and failure are recorded. A failure would add a "failed …" entry and break the
        // equality check below.
        view.adListener = object : DortaLorAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailedToLoad(error: DortaLorAdError) { events += "failed ${error.message}" }
            override fun onAdImpression(adId: String) {}
            override fun onAdOpened() {}
            override fun onAdClosed() {}
            override fun onAdClicked() {}
        }
        view.loadAd()
        // The server's bid cannot be sent (no request key); the display page posts its banner.
        waitUntil { DortaLorOpenAdTest.BridgeRecordingWebView.bridges.isNotEmpty() }
        val page = DortaLorOpenAdTest.BridgeRecordingWebView.bridges.first() as AdWebView
        // The 0.8 price here is what revenue must equal exactly.
        page.receiveMessage("""{"status":"success","price":0.8,"adId":"banner-1"}""")
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        // The banner hosts the page directly as its first child.
        assertSame(page, view.getChildAt(0))
        assertEquals(0.8, view.revenue, 0.0)
    }
}
