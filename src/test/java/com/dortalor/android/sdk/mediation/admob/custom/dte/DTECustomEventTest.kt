/*
 * Drives DTECustomEvent the way the Google Mobile Ads SDK drives a custom banner event. The server
 * parameter arrives as a JSON string under "parameter", and gmaCallback records either the loaded
 * banner or the failure. With an app key and a unit id, the load must initialize through
 * SdkInitializer and hand the event's bannerLoader to the callback, with a BannerView as its view,
 * then report opened once. Without a unit id, the load fails with code 102.
 */
package com.dortalor.android.sdk.mediation.admob.custom.dte

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DTECustomEventTest {
    /**
     * Filled by the callback that onSuccess returns, so each report from the adapter lands here in
     * order.
     */
    private val events = mutableListOf<String>()
    private var loaded: MediationBannerAd? = null
    private var failure: AdError? = null

    /**
     * onSuccess returns the callback that the adapter later reports clicks, impressions, opens and
     * closes to.
     */
    private val gmaCallback = object : MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> {
        override fun onSuccess(ad: MediationBannerAd): MediationBannerAdCallback {
            loaded = ad
            return object : MediationBannerAdCallback {
                override fun reportAdClicked() { events += "clicked" }
                override fun reportAdImpression() { events += "impression" }
                override fun onAdOpened() { events += "opened" }
                override fun onAdClosed() { events += "closed" }
            }
        }

        override fun onFailure(adError: AdError) { failure = adError }
    }

    private fun loadBanner(parameter: String): DTECustomEvent {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = Bundle().apply { putString("parameter", parameter) }
        return DTECustomEvent().apply { loadBannerAd(MediationBannerAdConfiguration(activity, params), gmaCallback) }
    }

    /** The load hops to background threads and back; the main looper is run until GMA hears it. */
    private fun awaitResult() {
        // At most 500 rounds of 10 ms, about 5 s, idling the main looper each time. It returns
        // without failing on timeout, so the assertions report the problem.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded != null || failure != null) return
            Thread.sleep(10)
        }
    }

    @Test
    fun bannerStartsFairBidLoadsTheUnitAndHandsItToGma() {
        // The app key has spaces around it, and the load is still expected to succeed.
        val event = loadBanner("""{"app_key":" app_1 ","unit_id":"banner_1"}""")
        awaitResult()
        // One more idle drains work still queued on the main looper before events is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(failure)
        assertSame(event.bannerLoader, loaded)
        assertTrue(loaded!!.getView() is BannerView)
        // The load has also left SdkInitializer's status at INITIALIZED_SUCCESS.
        assertEquals(InitStatus.INITIALIZED_SUCCESS, SdkInitializer.status)
        // Only opened is reported, so a load alone counts no impression or click.
        assertEquals(listOf("opened"), events)
    }

    @Test
    fun bannerWithoutUnitIdFailsTheLoad() {
        // Without unit_id the load must fail with code 102 and never call onSuccess.
        loadBanner("""{"app_key":"app_1"}""")
        awaitResult()

        assertNull(loaded)
        assertEquals(102, failure!!.code)
    }
}
