/*
 * Checks that an IkmWidgetAdView on a screen configured as banner_inline loads and shows an inline
 * banner by itself. widgetScreen builds the screen with that widget config, the widget starts
 * invisible inside a FrameLayout, and loadAd reports through a BannerAdListener whose events the
 * test polls until one arrives.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.AdView
import com.music.mp3.audio.musicplayer.presentation.WidgetCacheRule
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.widgetScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetInlineBannerTest {
    @get:Rule
    val cache = WidgetCacheRule()

    @Test
    fun inlineBannerScreenShowsItsBannerAndTheHiddenWidgetAppears() {
        val activity = widgetScreen(IKSdkProdWidgetDetailDto("home_inline", "banner_inline", enable = true)).get()
        // The widget starts INVISIBLE so that the test can check the show making it visible.
        val widget = IkmWidgetAdView(activity).apply { visibility = View.INVISIBLE }
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })
        val events = ArrayList<String>()
        widget.loadAd("home_inline", object : BannerAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdClick() {}
            override fun onAdShowFail(error: IKAdError) { events += "fail:${error.code}" }
        })
        // The first event ends the wait, whether it is a show or a failure.
        awaitSdk { events.isNotEmpty() }

        assertEquals(listOf("showed"), events)
        assertEquals(View.VISIBLE, widget.visibility)
        // The widget's only shown child is the banner AdView, and loadedAd carries the home_inline
        // unit.
        assertTrue(widget.getChildAt(0) is AdView)
        assertEquals("home_inline", widget.loadedAd?.adUnitId)
    }
}
