/*
 * Covers the widget's lifecycle around a banner show. The tests check what is torn down when the
 * widget's screen is destroyed, how a destroy that arrives during a show is held back, how the
 * loader behaves when the widget is off screen or on it, and how a collapsible banner falls back
 * to its backup placement. Each test builds its screen through widgetScreen with its widget config
 * and runs under WidgetCacheRule. Most events go through appListener into one list, and each test
 * compares the full list.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.music.mp3.audio.musicplayer.presentation.WidgetCacheRule
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.widgetScreen
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetLifecycleTest {
    /**
     * JUnit makes a new test object for each test method, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()
    private val appListener = object : BannerAdListener {
        override fun onAdShowed() { events += "showed" }
        override fun onAdClick() { events += "click" }
        override fun onAdShowFail(error: IKAdError) { events += "fail:${error.code}" }
    }

    @get:Rule
    val cache = WidgetCacheRule()

    @Test
    fun theWidgetsBannerIsDestroyedWithItsScreen() {
        // The controller is kept, and not only the activity, because the first two tests destroy
        // the screen through it.
        val controller = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", "banner", enable = true))
        val screen = controller.get()
        val widget = IkmWidgetAdView(screen)
        screen.setContentView(FrameLayout(screen).apply { addView(widget) })
        // The first lambda records showed, and the wait below ends only once it has; the second
        // lambda is empty.
        c_2.u0(widget, "banner_main", { events += "showed" }, { })
        awaitSdk { events.isNotEmpty() }
        // The banner is held before teardown so that it can still be checked after the widget
        // drops its reference.
        val banner = widget.loadedAd?.loadedAd as AdManagerAdView
        assertEquals(1, widget.childCount)

        // Cleanup is observed only through polling after destroy, so the child count is awaited
        // rather than checked at once.
        controller.destroy()
        awaitSdk { widget.childCount == 0 }
        assertEquals(0, widget.childCount)
        // The banner view is emptied as well, not just detached from the widget.
        assertEquals(0, banner.childCount)
        assertNull(widget.loadedAd?.loadedAd)
        assertNull(widget.listener)
    }

    @Test
    fun aShowUnderWayWhenTheScreenIsDestroyedHasItsAdDestroyedOnceItEnds() {
        val controller = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", "banner", enable = true))
        val screen = controller.get()
        val widget = IkmWidgetAdView(screen)
        screen.setContentView(FrameLayout(screen).apply { addView(widget) })
        // prepareShow marks a show as under way before the screen is destroyed.
        widget.prepareShow()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // pendingDestroy being true means the destroy was recorded but not yet carried out.
        assertEquals(true, widget.pendingDestroy)

        // The show still completes and reports showed, after which the widget is emptied; the wait
        // needs both.
        widget.loadAd("banner_main", appListener)
        awaitSdk { events.isNotEmpty() && widget.childCount == 0 }
        assertEquals(listOf("showed"), events)
        assertEquals(0, widget.childCount)
        assertNull(widget.loadedAd?.loadedAd)
    }

    @Test
    fun loaderShowsTheScreenOnceTheWidgetIsOnScreenElseFailsAfter30Seconds() {
        val activity = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", "banner", enable = true)).get()
        // hidden is never added to the activity's content.
        val hidden = IkmWidgetAdView(activity)
        hidden.b?.a(appListener)
        // 31 seconds of looper time pass in one step, with no real sleeping, before the single
        // failure is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(listOf("fail:${IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN.code}"), events)

        events.clear()
        val shown = IkmWidgetAdView(activity)
        // This widget is placed in the activity's content before the same call is made on it.
        activity.setContentView(FrameLayout(activity).apply { addView(shown) })
        shown.b?.a(appListener)
        // One second of looper time is advanced before polling for the event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitSdk { events.isNotEmpty() }
        assertEquals(listOf("showed"), events)
        assertEquals(1, shown.childCount)
    }

    @Test
    fun collapsibleBannerThatFailsToShowIsShownFromItsBackupPlacement() {
        val activity = widgetScreen(
            IKSdkProdWidgetDetailDto("banner_home", "banner_collapse", enable = true),
            IKSdkProdWidgetDetailDto("banner_home_bup_cl", "banner", enable = true),
        ).get()
        val widget = IkmWidgetAdView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })
        // The listener is built for banner_home with true, and its show-fail callback is called
        // directly with an empty script name and admob.
        AdShowListener4(widget, "banner_home", appListener, true)
            .onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", "admob")
        awaitSdk { events.isNotEmpty() }
        assertEquals(listOf("showed"), events)
        assertEquals(1, widget.childCount)
        // The ad shown from the backup placement still reports banner_home as its unit id.
        assertEquals("banner_home", widget.loadedAd?.adUnitId)
    }
}
