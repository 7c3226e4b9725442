package com.dortalor.sdk.ik_sdk.banner

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleBannerShowTest {
    @get:Rule
    val cache = WidgetCacheRule()

    @Test
    fun screenWhoseWidgetConfigIsCollapsibleShowsTheCollapseConfigsUnitAsACollapsibleBanner() {
        val activity = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", "banner_collapse", enable = true)) { dao ->
            dao.deleteAllSDKBannerCollapse()
            dao.insertSDKBannerCollapse(IKSdkBannerCollapseDto().apply {
                adapters = listOf(IKAdapterDto("ad_manager", 1, listOf(IKAdUnitDto("collapse_unit", 1)), enable = true))
            })
        }.get()
        val widget = IkmWidgetAdView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })

        var shown = false
        c_2.u0(widget, "banner_main", { shown = true }, { })
        awaitSdk { shown }

        val banner = widget.getChildAt(0) as AdManagerAdView
        assertEquals(1, widget.childCount)
        assertEquals("collapse_unit", banner.adUnitId)
        assertEquals("Collapsible ad", (banner.getChildAt(0) as TextView).text.toString())
    }
}
