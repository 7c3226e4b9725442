/*
 * Exercises DTECustomEvent's interstitial the way Google Mobile Ads would drive it.
 * loadInterstitialAd gets a configuration whose "parameter" bundle entry holds JSON with app_key
 * and unit_id. The callback records either the loaded InterstitialLoader or the AdError. After a
 * successful load, showAd opens a dialog, and dismissing it must produce exactly "opened" then
 * "closed" on the callback returned from onSuccess. The test's fields are the state that callback
 * shares with the test.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The FairBid custom event's interstitial: GMA's load starts FairBid and loads the unit in the FairBid session, and GMA's show shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomEventInterstitialTest {
    /**
     * Names of show callbacks in order, filled by the MediationInterstitialAdCallback that
     * onSuccess returns.
     */
    private val events = mutableListOf<String>()
    private var loaded: InterstitialLoader? = null
    private var failure: AdError? = null

    /**
     * onSuccess stores the ad and returns the callback that receives show events; onFailure stores
     * the error, so settle can stop on either outcome.
     */
    private val gmaCallback = object : MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback> {
        override fun onSuccess(ad: InterstitialLoader): MediationInterstitialAdCallback {
            loaded = ad
            return object : MediationInterstitialAdCallback {
                override fun reportAdClicked() { events += "clicked" }
                override fun reportAdImpression() { events += "impression" }
                override fun onAdOpened() { events += "opened" }
                override fun onAdClosed() { events += "closed" }
                override fun onAdFailedToShow(adError: AdError) { events += "failed ${adError.code}" }
            }
        }

        override fun onFailure(adError: AdError) { failure = adError }
    }

    /**
     * Idles the main looper up to 1000 times with 10 ms sleeps, about 10 seconds, and returns as
     * soon as done holds; it does not fail on timeout.
     */
    private fun settle(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun interstitialLoadsThroughTheFairBidSessionAndGmaShowsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app_key value has spaces around it, and the test still expects a successful load.
        val params = Bundle().apply { putString("parameter", """{"app_key":" app_1 ","unit_id":"inter_1"}""") }
        val event = DTECustomEvent()
        event.loadInterstitialAd(MediationInterstitialAdConfiguration(activity, params), gmaCallback)
        settle { loaded != null || failure != null }

        assertNull(failure)
        // The ad handed to the callback must be the same object the event keeps as
        // interstitialLoader.
        assertSame(event.interstitialLoader, loaded)
        loaded!!.showAd(activity)
        settle { events.isNotEmpty() }
        // Dismissing the shown dialog and idling the looper is what delivers onAdClosed.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("opened", "closed"), events)
    }
}
