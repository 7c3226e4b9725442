/*
 * Exercises the FairBid loaders of the interstitial and rewarded formats after SdkInitializer
 * starts the SDK on a test activity. The interstitial test loads a unit through
 * AdManager.fairBidAd, shows it through an InterstitialEventTracker and dismisses the dialog the
 * show opens. It then expects the unit to be gone from the cache, a second show without a load to
 * fail, and a reload to make the next show play. The rewarded test runs two load-and-show rounds
 * through RewardAds, each ending in shown, rewarded and dismissed. settle drives the main looper
 * while work started on other dispatchers finishes.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.listener.RewardedAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.reward.RewardAds
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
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
import org.robolectric.shadows.ShadowDialog

/** The interstitial and reward formats' FairBid networks: a unit loads through FairBid once it started, and its show reaches the format's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FairBidInterstitialTest {
    /**
     * Idles the main looper every 20 ms until the job completes, or for at most 10 000 ms. await
     * then returns the job's value or rethrows its exception.
     */
    private fun <T> settle(job: Deferred<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return runBlocking { job.await() }
    }

    @Test
    fun fairBidInterstitialLoadsAfterFairBidStartsAndItsShowIsTracked() {
        // The application context is set before the SDK is initialized.
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.initialize(activity, "app_1") {}
        // The cast fails the test if the interstitial format's FairBid slot holds any other loader
        // type.
        val loader = AdManager.fairBidAd as AdFairBidLoader
        // Loads run on Dispatchers.Default, so settle can keep idling the main thread while they
        // wait on main-looper work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val unit = IKAdUnitDto(adUnitId = "fb-inter", adPriority = 1)
        // The load reports success as true, which is needed before there is anything to show.
        assertTrue(settle(scope.async { loader.loadAdUnit2(scope, "inter_fb", unit, 0) }))

        val events = mutableListOf<String>()
        val tracker = InterstitialEventTracker(Ref.ObjectRef(), object : AdDismissListener {
            override fun onAdDismiss() { events += "dismissed" }
            override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
            override fun onShowStarted(index: Int) { events += "shown" }
        }, false, false, activity)
        // The show runs on Dispatchers.Main, which Robolectric drives through the main looper, so
        // settle is what lets it finish.
        settle(scope.async(Dispatchers.Main) { showInterstitial(loader, tracker, "home", "", activity) })
        assertTrue(AdManager.isShowing)
        // Dismissing the ad's dialog ends the show; the idle that follows delivers the dismiss
        // callback to the listener.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "dismissed"), events)
        // The shown unit has left the loaded-ads cache, which is why the next show has nothing to
        // play.
        assertTrue(loader.loadedAds.none { it.unitId == "fb-inter" })

        // The placement was used: a second show without a new load fails.
        events.clear()
        settle(scope.async(Dispatchers.Main) { showInterstitial(loader, tracker, "home", "", activity) })
        assertEquals(1, events.size)
        // Only one failure event arrives, and its error code is not checked.
        assertTrue(events.single().startsWith("failed"))

        // After a new load, the next show plays.
        events.clear()
        // Loading the same unit again puts it back in the cache.
        assertTrue(settle(scope.async { loader.loadAdUnit2(scope, "inter_fb", unit, 0) }))
        settle(scope.async(Dispatchers.Main) { showInterstitial(loader, tracker, "home", "", activity) })
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "dismissed"), events)
    }

    @Test
    fun fairBidRewardedAdReportsShownRewardedAndDismissedToTheShowsListener() {
        // Stores a reward config entry for the "home" screen before the SDK starts; showRewardedAd
        // below is called for that screen.
        sdkConfig { it.insertConfigReward(IKSdkProdRewardDto(data = listOf(IKSdkProdRewardDetailDto("home", "reward", true)))) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.initialize(activity, "app_1") {}
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val unit = IKAdUnitDto(adUnitId = "fb-reward", adPriority = 1)
        val events = CopyOnWriteArrayList<String>()
        val listener = object : RewardedAdListener {
            override fun onAdsShowed() { events += "shown" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsRewarded() { events += "rewarded" }
            override fun onAdsShowFail(error: IKAdError) { events += "failed ${error.code}" }
            override fun onAdsShowTimeout() { events += "timeout" }
        }
        // Each show leaves no entry of its unit in the cache, so the unit loads again for the next one.
        repeat(2) {
            assertTrue(settle(scope.async { RewardAds.fairBidRewardedAd!!.loadAdUnit2(scope, "reward_fb", unit, 0) }))
            // Cleared after the load and before the show, so each round checks only its own show's
            // events.
            events.clear()
            RewardAds.showRewardedAd(activity, "home", listener, null)
            awaitTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().dismiss()
            // Waits for three events and compares them as a set, so the order of shown, rewarded
            // and dismissed is not asserted.
            awaitTrue { events.size >= 3 }
            assertEquals(setOf("shown", "rewarded", "dismissed"), events.toSet())
            assertTrue(RewardAds.fairBidRewardedAd!!.loadedAds.none { it.unitId == "fb-reward" })
        }
    }
}
