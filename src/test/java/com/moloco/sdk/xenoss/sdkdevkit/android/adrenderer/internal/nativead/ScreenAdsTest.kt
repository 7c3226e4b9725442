/*
 * Robolectric tests of showing banner and interstitial ads on screen, each on a FragmentActivity
 * whose application is handed to AppContextProvider. The banner tests pass an IkmWidgetAdView to
 * c_2.u0 and check the widget's children, visibility and callbacks, including the premium case
 * stored in the ik_sdk_user_pref preferences. The interstitial tests use an InterAdManager,
 * directly or through c_2.v0. They check the loading dialog fragment, the shown dialog and the
 * dismiss result. They also check that a second show is refused while one is up and that a show
 * with nothing loaded fails and starts a load.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.InterAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenAdsTest {
    /**
     * Runs everything queued on the main looper so far, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a resumed activity and hands its application to AppContextProvider before any ad
     * call.
     */
    private fun activity(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextProvider.set(activity.application)
        return activity
    }

    @Test
    fun bannerShowsInTheWidgetAfterItsPreload() {
        val activity = activity()
        val view = IkmWidgetAdView(activity)
        // The widget is attached to a view hierarchy first; afterwards exactly one child view and
        // VISIBLE are expected.
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        // The banner is preloaded and the looper idled before the show is requested.
        app.ads.AdSdkHolder.preloadBannerAd("banner_main")
        idle()
        var shown = false
        c_2.u0(view, "banner_main", { shown = true }, { })
        idle()
        assertTrue(shown)
        assertEquals(1, view.childCount)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun premiumUserGetsNoBannerAndTheWidgetHides() {
        val activity = activity()
        val prefs = activity.getSharedPreferences("ik_sdk_user_pref", Context.MODE_PRIVATE)
        // This stored package makes the user premium for the test; the finally block clears the
        // preferences so later tests start without it.
        prefs.edit().putString("sdk_iap_package", "remove_ads").commit()
        try {
            val view = IkmWidgetAdView(activity)
            var error: IKAdError? = null
            c_2.u0(view, "banner_music_player", null) { error = it }
            idle()
            // Expected: the error callback receives USER_PREMIUM and the widget ends up GONE.
            assertEquals(IKSdkErrorCode.USER_PREMIUM.code, error?.code)
            assertEquals(View.GONE, view.visibility)
        } finally {
            prefs.edit().clear().commit()
        }
    }

    @Test
    fun interstitialShowsBehindTheLoadingDialogAndReportsTheDismiss() {
        val activity = activity()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so its childFragmentManager is ready to hold
        // the loading dialog.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val holder = InterAdManager()
        holder.loadAd("inter_main")
        idle()
        var result: Boolean? = null
        var failed = false
        c_2.v0(holder, fragment, "inter_main", { failed = true }, { result = it })
        idle()
        // A loading dialog fragment tagged SDKDialogLoading is expected under the host fragment
        // first; one second of looper time later the ad's dialog must be showing.
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("SDKDialogLoading"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissing the ad dialog acts as the user closing it: result must then be true with no
        // failure, and the holder must report inter_main ready again.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(true, result)
        assertFalse(failed)
        assertTrue(holder.isAdReady("inter_main"))
    }

    @Test
    fun secondInterstitialIsRefusedWhileOneIsOnScreen() {
        val activity = activity()
        val holder = InterAdManager()
        holder.loadAd("inter_play_music")
        holder.loadAd("inter_main")
        idle()
        val first = ArrayList<String>()
        val second = ArrayList<String>()
        // The first show records showed before this call returns; the second, made while the first
        // is on screen, must fail at once with OTHER_ADS_SHOWING and never show.
        holder.showAd(activity, "inter_play_music", recorder(first))
        holder.showAd(activity, "inter_main", recorder(second))
        assertEquals(listOf("showed"), first)
        assertEquals(listOf("fail ${IKSdkErrorCode.OTHER_ADS_SHOWING.code}"), second)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf("showed", "dismiss"), first)
    }

    /**
     * Records each callback as a short string, failures with their error code, so the sequence of
     * events can be compared as a list.
     */
    private fun recorder(events: MutableList<String>) = object : app.listener.InterstitialAdListener {
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsDismiss() { events += "dismiss" }
        override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        override fun onAdsShowTimeout() { events += "timeout" }
    }

    @Test
    fun interstitialNotLoadedFailsAtOnceAndStartsALoad() {
        val activity = activity()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val holder = InterAdManager()
        var failed = false
        // Nothing was loaded for inter_music_player: the failure callback must fire before any
        // looper idle, and after idling the holder must have an ad ready.
        c_2.v0(holder, fragment, "inter_music_player", { failed = true }, { })
        assertTrue(failed)
        idle()
        assertTrue(holder.isAdReady("inter_music_player"))
    }
}
