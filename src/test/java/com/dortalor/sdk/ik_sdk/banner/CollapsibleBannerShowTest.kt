/*
 * Builds a screen whose widget config uses the banner_collapse format, with the collapse config
 * holding one Ad Manager unit. The first check is that a show places that unit as a collapsible
 * banner in the widget. The second is that a click on the banner reaches the screen's listener.
 * collapsibleWidget writes the config through the DAO callback given to widgetScreen and mounts
 * the widget in the activity's content. Each test then starts a show and waits with awaitSdk,
 * under WidgetCacheRule.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.presentation.WidgetCacheRule
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.widgetScreen
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleBannerShowTest {
    @get:Rule
    val cache = WidgetCacheRule()

    /** A screen whose widget config is collapsible, with its widget in place. */
    private fun collapsibleWidget(): IkmWidgetAdView {
        // The DAO callback replaces every collapse row with a single ad_manager adapter holding
        // collapse_unit at priority 1.
        val activity = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", "banner_collapse", enable = true)) { dao ->
            dao.deleteAllSDKBannerCollapse()
            dao.insertSDKBannerCollapse(IKSdkBannerCollapseDto().apply {
                adapters = listOf(IKAdapterDto("ad_manager", 1, listOf(IKAdUnitDto("collapse_unit", 1)), enable = true))
            })
        }.get()
        val widget = IkmWidgetAdView(activity)
        // Mounting the widget as the activity's content puts it in a live view hierarchy before
        // any show starts.
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })
        return widget
    }

    @Test
    fun screenWhoseWidgetConfigIsCollapsibleShowsTheCollapseConfigsUnitAsACollapsibleBanner() {
        val widget = collapsibleWidget()

        var shown = false
        // The first callback marks the show as done, and awaitSdk waits for it.
        c_2.u0(widget, "banner_main", { shown = true }, { })
        awaitSdk { shown }

        val banner = widget.getChildAt(0) as AdManagerAdView
        // The widget holds exactly one child, the banner itself.
        assertEquals(1, widget.childCount)
        assertEquals("collapse_unit", banner.adUnitId)
        // The banner's first child is a text view with the collapsible label, which marks it as
        // the collapsible variant.
        assertEquals("Collapsible ad", (banner.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aClickOnTheCollapsibleBannerReachesTheScreensListener() {
        val widget = collapsibleWidget()

        val events = CopyOnWriteArrayList<String>()
        widget.loadAd("banner_main", object : BannerAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdClick() { events += "clicked" }
            override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
        })
        // The show must report showed before the test triggers the click.
        awaitSdk { events.isNotEmpty() }

        (widget.getChildAt(0) as AdManagerAdView).adListener!!.onAdClicked()
        // The widget tells its listener of the click off the main thread.
        repeat(200) { if (events.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // After up to 200 rounds of 10 ms waits for the click, the list must hold showed and then
        // clicked, with no failure in between.
        assertEquals(listOf("showed", "clicked"), events)
    }
}
