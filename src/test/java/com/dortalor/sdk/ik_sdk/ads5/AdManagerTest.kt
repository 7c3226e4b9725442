/*
 * Runs one interstitial manager through a fixed order of steps, and each step depends on the state
 * the previous one leaves in the shared AdManager object. With no ad loaded, shows fail. A load
 * then fills the ad. A show takes the ad, and its dismiss starts the next load. A show too close
 * to the previous one is refused and leaves the ready ad in place. Every callback is recorded as a
 * string in events, and idle and settle pump the main looper so that work posted back from other
 * threads runs.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    /**
     * Keeps the callbacks in arrival order, and each failure carries its numeric code, so one
     * comparison checks both which callbacks came and what they said.
     */
    private val events = mutableListOf<String>()
    private val listener = object : InterstitialAdListener {
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsDismiss() { events += "dismissed" }
        override fun onAdsShowFail(error: IKAdError) { events += "failed ${error.code}" }
        override fun onAdsShowTimeout() { events += "timeout" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A show's checks hop to a background thread and back; the main looper runs until [done]. */
    private fun settle(done: () -> Boolean) {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds in all. When
        // time runs out it returns without failing, and the assertion that follows reports the
        // problem.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun interstitialIsShownOnlyOnceLoadedNotWithin500msOfTheLastAndTheNextOneLoadsAfterItsDismiss() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No ad has loaded yet, so this show fails with NOT_VALID_ADS_TO_SHOW, and the next one
        // fails with CONTEXT_NOT_VALID because its activity is null. The two answers can arrive in
        // either order, which is why they are compared as a set.
        AdManager.showAd(activity, "home", listener)
        AdManager.showAd(null, "home", listener)
        settle { events.size == 2 }
        assertEquals(
            setOf("failed ${IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code}", "failed ${IKSdkErrorCode.CONTEXT_NOT_VALID.code}"),
            events.toSet(),
        )

        var loaded = false
        AdManager.loadAd(object : AdLoadListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdLoadFail(error: IKAdError) {}
        })
        // isLoading is already true when loadAd returns, and the load only finishes once the idle
        // below runs the main looper's queued work.
        assertTrue(AdManager.isLoading)
        idle()
        assertTrue(loaded && AdManager.isAdReady(false))
        assertFalse(AdManager.isLoading)

        events.clear()
        // Zero makes the last show look long past, so the minimum gap between shows cannot block
        // this show.
        AdManager.lastShowTime = 0L
        AdManager.showAd(activity, "home", listener)
        // Waits until the ready ad has been taken. The event list is passed as the assertion
        // message so that an unexpected failure callback is visible.
        settle { !AdManager.isAdReady(false) }
        assertFalse(events.toString(), AdManager.isAdReady(false))
        // Dismissing the shown dialog ends the show. The idle then runs the dismiss callback and
        // the reload it starts, after which an ad is ready again.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf("showed", "dismissed"), events)
        assertTrue(AdManager.isAdReady(false))

        events.clear()
        AdManager.lastShowTime = System.currentTimeMillis() // a show just now
        AdManager.showAd(activity, "player", listener)
        settle { events.isNotEmpty() }
        assertEquals(listOf("failed ${IKSdkErrorCode.SHOW_ADS_FAST.code}"), events)
        // The refused show did not take the ready ad.
        assertTrue(AdManager.isAdReady(false))
    }
}
