/*
 * Checks that a widget whose screen is configured as native or as native_full shows a native ad in
 * the layout returned by nativeWidget. Both tests run showsNativeAd, which writes a native full
 * screen config with one admob adapter for native_unit along with the widget config, and then
 * waits until the show lambda sets shown. The two formats must end in the same result: a single
 * NativeAdView child wrapping the widget's layout and carrying native_unit.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.google.android.gms.ads.nativead.NativeAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.presentation.WidgetCacheRule
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.nativeWidget
import com.music.mp3.audio.musicplayer.presentation.widgetScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetNativeShowTest {
    /** The saved widget config stays in the SDK's memory cache, where other tests' widgets would see it. */
    @get:Rule
    val cache = WidgetCacheRule()

    @Test
    fun screenWhoseWidgetConfigIsNativeShowsTheNativeAdInTheWidgetsLayout() = showsNativeAd("native")

    @Test
    fun nativeFullScreenConfigShowsThroughItsOwnFlow() = showsNativeAd("native_full")

    /**
     * format becomes the widget config's adFormat; everything else, including the expected unit
     * and texts, is the same for both tests.
     */
    private fun showsNativeAd(format: String) {
        val activity = widgetScreen(IKSdkProdWidgetDetailDto("banner_main", format, enable = true)) { dao ->
            dao.deleteAllSDKNativeFullScreen()
            dao.insertSDKNativeFullScreen(IKSdkNativeFullScreenDto().apply {
                adapters = listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("native_unit", 1))))
            })
        }.get()
        val (widget, layout, texts) = nativeWidget(activity)

        var shown = false
        // The first lambda sets shown, which ends the wait below; the second lambda is empty.
        c_2.u0(widget, "banner_main", { shown = true }, { })
        awaitSdk { shown }

        val adView = widget.getChildAt(0) as NativeAdView
        // A single child means the ad view replaced anything that was there instead of being added
        // next to it.
        assertEquals(1, widget.childCount)
        assertSame(layout, adView.getChildAt(0))
        assertEquals("native_unit", adView.nativeAd?.adUnitId)
        // The three texts come from the test ad, and the unit id appears as the second.
        assertEquals(listOf("Test ad", "native_unit", "Open"), texts.map { it.text.toString() })
    }
}
