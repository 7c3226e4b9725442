/*
 * Starts AppInitializer, loads an open ad, and brings the process to the foreground twice: once
 * with DortaLorAdActivity on screen and once with a plain activity. Over the ad activity, the SDK
 * logs that it found a full-screen ad activity and the open ad stays ready. Over the plain
 * activity, the open ad stops being ready.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdSdkHolder
import app.ads.LoggingFlags
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenAdResumeTest {
    /** Back in the foreground over one of the SDK's ad screens, the resume ad is not shown on top of it. */
    @Test
    fun noResumeAdOverAnAdScreen() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        shadowOf(Looper.getMainLooper()).idle()
        // The callback is empty; the test waits on isOpenAdReady instead.
        AdSdkHolder.controller.loadOpenAd(app, 60_000) {}
        waitFor { AdSdkHolder.controller.isOpenAdReady() }

        val adScreen = Robolectric.buildActivity(DortaLorAdActivity::class.java).setup()
        foreground()
        // Waits for any isFullScreenAdShowing log line, then requires one that reports
        // activityFound=true.
        waitFor { ShadowLog.getLogs().any { "isFullScreenAdShowing:activityFound=" in it.msg } }
        assertTrue(ShadowLog.getLogs().any { "isFullScreenAdShowing:activityFound=true" in it.msg })
        assertTrue(AdSdkHolder.controller.isOpenAdReady())

        // The ad activity is torn down before the plain activity is built, so it is gone at the
        // next foreground.
        adScreen.pause().stop().destroy()
        Robolectric.buildActivity(Activity::class.java).setup()
        foreground()
        waitFor { !AdSdkHolder.controller.isOpenAdReady() }
        assertFalse(AdSdkHolder.controller.isOpenAdReady())
    }

    private fun foreground() {
        // Cleared before the lifecycle events, so each foreground starts from false.
        LoggingFlags.enabled = false
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Polls for up to 10 seconds and idles the main looper on each pass. On timeout it returns,
     * and the caller's assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
