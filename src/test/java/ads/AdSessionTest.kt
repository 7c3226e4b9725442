/*
 * Drives the splash and open ad flow end to end under Robolectric. Each test builds a real
 * activity, calls connect and initConfig on the shared AdSdkHolder.controller, then loads or shows
 * through AdSession, AdManager2 or the controller itself. Progress is observed by polling the main
 * looper in waitFor, by reading the key_cmp_status flag through BooleanPrefReader, and by watching
 * ShadowDialog for the shown ad, which the test then closes. The controller is process-wide, so an
 * ad one test leaves loaded changes what the next test sees, and the network-off test restores
 * ActivityState.canShowAds in a finally block.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.listener.InterstitialAdListener
import com.music.mp3.audio.musicplayer.presentation.connect
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import app.ads.AdSdkHolder
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefReader
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
import com.dortalor.sdk.ik_sdk.bootstrap2.AdManager2
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import android.net.ConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSessionTest {
    /**
     * Records each callback as a string in call order, so a test can assert the exact sequence; a
     * failure is recorded as "fail" plus its error code.
     */
    private class Events : InterstitialAdListener {
        val seen = ArrayList<String>()
        override fun onAdsShowed() { seen += "showed" }
        override fun onAdsDismiss() { seen += "dismiss" }
        override fun onAdsShowFail(error: IKAdError) { seen += "fail ${error.code}" }
        override fun onAdsShowTimeout() { seen += "timeout" }
    }

    /**
     * The load must report onAdLoaded and the key_cmp_status flag must turn true before the show
     * starts. Showing from a Dispatchers.Unconfined coroutine runs showSplashAd on the calling
     * thread up to its first suspension, so the job can be checked as completed right after the
     * dialog is dismissed and the looper idled.
     */
    @Test
    fun splashAdLoadsAfterConsentStartsMobileAdsShowsAndReturnsWhenClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        connect(activity)
        AdSdkHolder.controller.initConfig(activity.application)
        val session = AdSession()
        var loaded = false
        session.loadAndShowSplashAd(activity, object : AdSession.LoadListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdLoadFail(error: IKAdError) = Unit
        })
        waitFor { loaded }
        val deadline = System.currentTimeMillis() + 5_000
        // Polls the flag with a plain sleep for up to 5 s without idling the looper, unlike
        // waitFor; the assertion below fails if the flag is still false at the deadline.
        while (!runBlocking { BooleanPrefReader("key_cmp_status", false).read() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(runBlocking { BooleanPrefReader("key_cmp_status", false).read() })

        val events = Events()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { session.showSplashAd(activity, events) }
        // If the dialog never appears, the failure message lists the events seen so far.
        waitFor({ "events ${events.seen}" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Runs the callbacks that the dismiss posted to the main looper, so "dismiss" is recorded
        // before the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "dismiss"), events.seen)
        assertTrue(job.isCompleted)
    }

    /**
     * Loads with no listener at all; the test only waits for the consent flag and then for the
     * controller to report an open ad ready, which shows the load carries on with nobody awaiting
     * it.
     */
    @Test
    fun splashLoadThatNobodyWaitsOnAsksAFreeUserForConsentThenLoadsTheOpenAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        connect(activity)
        AdSdkHolder.controller.initConfig(activity.application)
        AdSession().loadAndShowSplashAd(activity)
        waitFor { runBlocking { BooleanPrefReader("key_cmp_status", false).read() } }
        waitFor { AdSdkHolder.controller.isOpenAdReady() }
        // The ad is shown and closed, so the other tests start with none loaded.
        AdSdkHolder.controller.showOpenAd(activity, null)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * No load is made first, so the show finishes on its own and the listener hears exactly one
     * failure with code 4001 and no showed or dismiss. This relies on no open ad being left loaded
     * by an earlier test.
     */
    @Test
    fun splashShowWithoutALoadedAdFailsAndReturns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSdkHolder.controller.initConfig(activity.application)
        connect(activity)
        val events = Events()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { AdSession().showSplashAd(activity, events) }
        waitFor { job.isCompleted }
        assertEquals(listOf("fail 4001"), events.seen)
        assertTrue(job.isCompleted)
    }

    /**
     * Takes every transport away from the active network and sets ActivityState.canShowAds to
     * false, then calls AdManager2.showSplashScreenAd directly. The listener must hear code 4017
     * and then 4001, nothing more, and the returned show must complete.
     */
    @Test
    fun splashShowWithoutNetworkFinishesTheSplashOnceAndStops() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSdkHolder.controller.initConfig(activity.application)
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        // ShadowNetworkCapabilities.newInstance() carries no transport, which makes the active
        // network look unusable.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        ActivityState.canShowAds = false
        try {
            val events = Events()
            val show = AdManager2.showSplashScreenAd(activity, false, events)
            waitFor({ "events ${events.seen}" }) { show.isCompleted }
            assertEquals(listOf("fail 4017", "fail 4001"), events.seen)
        } finally {
            // Reset in finally, so later tests do not inherit false even when an assertion above
            // fails.
            ActivityState.canShowAds = true
        }
    }

    /**
     * Starts an open ad load with a 60 000 ms timeout and calls showSplashAd while isOpenAdLoading
     * is still true. The show has to wait for that load instead of failing, so the dialog appears
     * with only "showed" recorded, and "dismiss" follows the close.
     */
    @Test
    fun splashShowWaitsForTheOpenAdStillLoadingAndShowsItOnceLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        connect(activity)
        AdSdkHolder.controller.initConfig(activity.application)
        AdSdkHolder.controller.loadOpenAd(activity, 60_000) {}
        assertTrue(AdSdkHolder.controller.isOpenAdLoading)
        val events = Events()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { AdSession().showSplashAd(activity, events) }
        waitFor({ "events ${events.seen}" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("showed"), events.seen)
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { job.isCompleted }
        assertEquals(listOf("showed", "dismiss"), events.seen)
    }

    /**
     * Storing "remove_ads" under sdk_iap_package in the UserPrefsStore file sets up the premium
     * case. The load then reports USER_PREMIUM through onAdLoadFail, and waitFor ends on the first
     * error received.
     */
    @Test
    fun premiumUsersSplashLoadSkipsConsentAndHearsThatNoAdIsLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSdkHolder.controller.initConfig(activity.application)
        // commit writes synchronously, so the value is in the file before the load reads it.
        activity.getSharedPreferences(UserPrefsStore.FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString("sdk_iap_package", "remove_ads").commit()
        val errors = ArrayList<Int>()
        AdSession().loadAndShowSplashAd(activity, object : AdSession.LoadListener {
            override fun onAdLoaded() = Unit
            override fun onAdLoadFail(error: IKAdError) { errors += error.code }
        })
        waitFor { errors.isNotEmpty() }
        assertEquals(listOf(IKSdkErrorCode.USER_PREMIUM.code), errors)
    }

    /** Runs the main looper (and its delayed tasks) until [done], for at most 10 s. */
    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        // The deadline is wall-clock time. Each round advances the paused looper clock by 50 ms
        // and sleeps 5 ms so that work on other threads can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // done is checked once more, so a condition met right at the deadline still passes; what()
        // is only evaluated for the failure message.
        assertTrue(what(), done())
    }

    /**
     * A zero timeout makes the load report LOADING_AD_TIMEOUT once the looper runs, yet
     * isOpenAdReady is still true afterwards. This leaves an ad loaded in the shared controller.
     */
    @Test
    fun openAdSlowerThanItsTimeoutIsReportedAsATimeoutAndKeptForLater() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSdkHolder.controller.initConfig(activity.application)
        val results = ArrayList<IKAdError?>()
        AdSdkHolder.controller.loadOpenAd(activity, 0) { results += it }
        // idle() runs every looper task already due, including the zero-delay timeout.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(IKSdkErrorCode.LOADING_AD_TIMEOUT.code), results.map { it?.code })
        assertTrue(AdSdkHolder.controller.isOpenAdReady())
    }
}
