/*
 * Feeds AdWebView JSON messages as its page would post them and records the listener calls that
 * follow. A message with price 0.25 sets adId and revenue and reports a load. A later message with
 * price 0 reports the invalid-response error and leaves the first ad's id in place.
 */
package com.dortalor.sdk.ads

import android.app.Application
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdWebViewTest {
    /**
     * Appended in call order, so the equality check below also checks the order of the events.
     */
    private val events = mutableListOf<String>()
    private val listener = object : DortaLorAdListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(error: DortaLorAdError) { events += "failed ${error.code}" }
        override fun onAdImpression(adId: String) { events += "impression $adId" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdClicked() { events += "clicked" }
    }

    @Test
    fun pageMessageLoadsAPricedAdAndRejectsAnUnpricedOne() {
        // The listener is set before any message arrives, so both outcomes are recorded.
        val view = AdWebView(RuntimeEnvironment.getApplication(), null).apply { setAdListener(listener) }

        view.receiveMessage("""{"status":"success","price":0.25,"adId":"ad_7"}""")
        assertEquals("ad_7", view.adId)
        assertEquals(0.25, view.revenue, 0.0)

        view.receiveMessage("""{"status":"success","price":0,"adId":"ad_8"}""")
        // Only these two events appear: receiving a message does not report an impression, open,
        // close or click.
        assertEquals(listOf("loaded", "failed ${DortaLorAdError.INVALID_RESPONSE.code}"), events)
        // The rejected message does not overwrite the id from the accepted one.
        assertEquals("ad_7", view.adId)
    }
}
