/*
 * Runs IkmInterAdActivity under Robolectric along two paths into it. In the first the activity
 * starts directly, and the test waits for the ad widget to get a view. It then checks that the
 * portrait form of the full-screen native layout is shown and bound. In the second, a config row
 * enabling "ik_native_ct_it" is stored in the remote-config database, and a failed interstitial
 * show is reported to InterstitialEventTracker. The home activity must then start
 * IkmInterAdActivity, and the caller's dismiss listener must be handed over.
 */
package com.dortalor.android.sdk.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.music.mp3.audio.musicplayer.R
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IkmInterAdActivityTest {
    /**
     * With no interstitial loaded within the load time, the screen shows a native ad in the
     * full-screen native layout's portrait form, whose views the ad builders fill.
     */
    @Test
    fun withNoInterstitialInTimeTheScreenLoadsTheFullScreenNativeLayout() {
        // setup drives the activity through create, start and resume, so its ad load has begun
        // before the wait.
        val activity = Robolectric.buildActivity(IkmInterAdActivity::class.java).setup().get()
        val widget = activity.findViewById<IkmWidgetAdView>(R.id.interAd_containerAds)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Each round advances the main looper's clock by 500 ms and then sleeps for real, so both
        // delayed posts and work on other threads can finish. The loop gives up after 10 s of wall
        // time.
        while (widget.view == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        // If no view arrived before the deadline, this cast fails on null and the test stops here.
        val layout = widget.view as IkmWALF
        // The portrait container is visible and the other is gone, so this run chose the portrait
        // form.
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.custom_containerAdsPor)!!.visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.custom_containerAds)!!.visibility)
        // titleView and starRatingView point at the portrait views, so the ad builders write into
        // the form that is shown.
        assertSame(layout.findViewById<TextView>(R.id.custom_headlinePor), layout.titleView)
        assertSame(layout.findViewById<TextView>(R.id.custom_ratePor2), layout.starRatingView)
    }

    /**
     * A network's failed interstitial show falls back to this screen when the custom native
     * interstitial ("ik_native_ct_it") is enabled; the show's listener hears the screen's ad end.
     */
    @Test
    fun aFailedInterstitialShowOpensTheScreenWhenTheCustomNativeInterstitialIsEnabled() {
        // init has to run before dao() can return the DAO used below.
        RemoteConfigRepository.init(RuntimeEnvironment.getApplication())
        val dao = RemoteConfigRepository.dao()!!
        runBlocking(Dispatchers.IO) {
            // Clearing first leaves exactly one custom-native entry, the enabled "ik_native_ct_it"
            // one. runBlocking waits, so the row is stored before the show fails.
            dao.deleteAllSDKConfigNCL()
            dao.insertConfigNCL(IKSdkCustomNCLDto(data = listOf(IKSdkCustomNCLDetailDto("ik_native_ct_it", enable = true))))
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = object : AdDismissListener {
            override fun onAdDismiss() {}
            override fun onAdShowFail(error: IKAdError) {}
        }
        // The failure is reported with the NOT_VALID_ADS_TO_SHOW code from the "admob" network for
        // the "home" screen; with the config stored above, this alone must lead to the fallback
        // screen.
        InterstitialEventTracker(Ref.ObjectRef(), listener, false, true, home)
            .onAdShowFailed("admob", "home", "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        val deadline = System.currentTimeMillis() + 10_000
        // The screen is started after asynchronous work, so the loop idles the main looper until a
        // start is pending or 10 s pass. peek leaves the intent in place for the assertion.
        while (shadowOf(home).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // nextStartedActivity takes the pending intent, and its component must name
        // IkmInterAdActivity.
        assertEquals(IkmInterAdActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // The listener is handed over through a field on the class, since an Intent cannot carry
        // the listener object.
        assertSame(listener, IkmInterAdActivity.adDismissListener)
        // Removes the config rows so later tests do not see the custom-native interstitial
        // enabled.
        runBlocking(Dispatchers.IO) { dao.deleteAllSDKConfigNCL() }
    }
}
