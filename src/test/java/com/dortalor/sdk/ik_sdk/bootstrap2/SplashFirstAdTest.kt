/*
 * Drives the splash's first ad through AdSession on Robolectric activities and checks listener
 * events, IKSdk tracking lines, the shared AdShowingState flag and whether both ad caches refill.
 * The first test seeds open and interstitial configs, loads an open ad, shows it and dismisses it.
 * The second shows without loading and expects a show failure. The third destroys the splash
 * screen mid-flow and expects the consent step never to log its start. start must run before each
 * flow, and waitFor asserts its condition, so a timeout fails the test.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.activity.ComponentActivity
import ads.AdSession
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.dortalor.sdk.ik_sdk.startup.AdShowingState
import com.music.mp3.audio.musicplayer.presentation.connect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** The splash's first ad, from the app's session (ads.AdSession) through AdManager2's show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFirstAdTest {
    /**
     * A single-thread executor for database writes; it keeps them off the main thread, while get()
     * still blocks the test until they finish.
     */
    private val db = Executors.newSingleThreadExecutor()

    /**
     * Records each callback as a short string in call order, so a test can compare the whole
     * sequence.
     */
    private class Events : InterstitialAdListener {
        val seen = ArrayList<String>()
        override fun onAdsShowed() { seen += "showed" }
        override fun onAdsDismiss() { seen += "dismiss" }
        override fun onAdsShowFail(error: IKAdError) { seen += "fail ${error.code}" }
        override fun onAdsShowTimeout() { seen += "timeout" }
    }

    @Test
    fun firstAdShownIsTrackedKeepsTheResumeAdAwayAndOnceClosedTheFormatsPreloadForTheNextShows() {
        val activity = start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val unit = listOf(IKAdUnitDto("next", 1))
        // Replaces the open and interstitial configs with one enabled admob adapter each, both
        // holding the single unit "next", so each format has a unit to load.
        db.submit {
            val dao = RemoteConfigRepository.dao()!!
            dao.deleteAllSDKOpen()
            dao.insertSDKOpen(IKSdkOpenDto().apply { adapters = listOf(IKAdapterDto("admob", 1, unit, enable = true)) })
            dao.deleteAllSDKInter()
            dao.insertSDKInter(IKSdkInterDto().apply { adapters = listOf(IKAdapterDto("admob", 1, unit, enable = true)) })
        }.get()
        // Loads the open ad with a 60-second timeout and waits until the controller reports it
        // ready; the log is cleared afterwards, so only the show's tracking lines are checked.
        AdSdkHolder.controller.loadOpenAd(activity, 60_000) {}
        waitFor { AdSdkHolder.controller.isOpenAdReady() }
        ShadowLog.clear()

        val events = Events()
        // With Unconfined, the session starts on the test thread; its posted work runs as waitFor
        // idles the main looper.
        CoroutineScope(Dispatchers.Unconfined).launch { AdSession().showSplashAd(activity, events) }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(AdShowingState.isShowing)
        waitFor { trackLines().any { "ad_status=showed" in it } }
        // While the ad is on screen, neither AdBootstrapper nor AdManager reports an available ad.
        assertFalse(runBlocking { AdBootstrapper.hasAvailable(false) || AdManager.hasAvailable(false) })

        // Dismissing the dialog and idling delivers dismiss; after that, showing state must be
        // cleared and both formats must become available again.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "dismiss"), events.seen)
        assertFalse(AdShowingState.isShowing)
        waitFor { runBlocking { AdBootstrapper.hasAvailable(false) && AdManager.hasAvailable(false) } }
    }

    @Test
    fun firstAdThatCannotShowIsTrackedAsFailed() {
        val activity = start(Robolectric.buildActivity(Activity::class.java).setup().get())
        ShadowLog.clear()
        val events = Events()
        CoroutineScope(Dispatchers.Unconfined).launch { AdSession().showSplashAd(activity, events) }
        // This test makes no loadOpenAd call, and the expected sequence is a single show failure
        // with code 4001, which is also tracked as show_failed.
        waitFor { events.seen.isNotEmpty() }
        assertEquals(listOf("fail 4001"), events.seen)
        waitFor { trackLines().any { "ad_status=show_failed" in it && "error_code=4001" in it } }
        assertFalse(AdShowingState.isShowing)
    }

    @Test
    fun destroyingTheSplashActivityEndsTheConsentAndLoadItsSessionStarted() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        start(screen.get())
        // The flow's reads of the SDK's settings (off the main thread) wait until the screen is destroyed,
        // so the flow cannot run on past them before the destroy.
        val destroyed = CountDownLatch(1)
        // The wrapper delegates everything to the original preferences and overrides only
        // getBoolean, which blocks callers off the main thread until the latch opens.
        val prefs = PrefsStore.preferences!!
        PrefsStore.preferences = object : SharedPreferences by prefs {
            override fun getBoolean(key: String?, defValue: Boolean): Boolean {
                if (Looper.myLooper() != Looper.getMainLooper()) destroyed.await()
                return prefs.getBoolean(key, defValue)
            }
        }
        ShadowLog.clear()
        // Snapshots the scope's child jobs before the call, so the set difference afterwards holds
        // just the jobs the splash flow launched.
        val running = AdManager2.coroutineScope.coroutineContext.job.children.toSet()
        AdSession().loadAndShowSplashAd(screen.get())
        val flows = AdManager2.coroutineScope.coroutineContext.job.children.toSet() - running
        // The destroy happens while the flow is held at its settings read; counting down
        // afterwards lets the flow resume with the screen already destroyed.
        screen.pause().stop().destroy()
        destroyed.countDown()

        waitFor { flows.all { it.isCompleted } }
        // No "cmp start" line means the consent step never began.
        assertFalse(ShadowLog.getLogsForTag("IKSdk").any { "cmp start" in it.msg })
    }

    /**
     * Connects the app to the activity and initialises the controller's config; every test calls
     * it before starting a flow.
     */
    private fun start(activity: Activity): Activity {
        connect(activity)
        AdSdkHolder.controller.initConfig(activity.application)
        return activity
    }

    /** The SDK's tracking-channel lines. */
    private fun trackLines() = ShadowLog.getLogsForTag("IKSdk").map { it.msg }.filter { "app_start_track" in it }

    /**
     * Advances the main looper clock by 50 ms, running delayed tasks due by then, and sleeps
     * briefly so other threads can progress.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /** Runs the main looper (and its delayed tasks) until [done], for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
        assertTrue(done())
    }
}
