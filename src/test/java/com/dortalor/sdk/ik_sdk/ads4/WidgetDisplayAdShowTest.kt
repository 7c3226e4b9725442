/*
 * Checks the two-step native display path. AdSdkHolder loads a native display ad for home_native
 * and hands back an AdObjectHolder, and a widget made by nativeWidget later shows that holder. The
 * config written first enables a native widget for home_native and a native full screen config
 * with one admob adapter for display_unit, the unit that the shown ad must carry. Load failures
 * and show results share one events list, so a load failure would show up in the final assertion
 * as a loadFail entry.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.ads.AdSdkHolder
import app.listener.AdLoadListener
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.google.android.gms.ads.nativead.NativeAdView
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.nativeWidget
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import model.AdObjectHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app loads a native ad through the SDK and shows it later in its widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetDisplayAdShowTest {
    private val events = ArrayList<String>()

    @Test
    fun loadedDisplayAdShowsInTheWidgetsNativeLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sdkConfig(activity.application) { dao ->
            dao.deleteAllSDKConfigWidget()
            // The detail's screen name and format are passed by position here: home_native, then
            // native.
            dao.insertConfigWidget(IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("home_native", "native", enable = true))))
            dao.deleteAllSDKNativeFullScreen()
            dao.insertSDKNativeFullScreen(IKSdkNativeFullScreenDto().apply {
                adapters = listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("display_unit", 1)), enable = true))
            })
        }
        // Set by the load listener and read by the poll below; it stays null if the load fails.
        var held: AdObjectHolder? = null
        AdSdkHolder.loadNativeDisplayAd("home_native", object : AdLoadListener {
            override fun onAdLoaded(adObject: AdObjectHolder?) { held = adObject }
            override fun onAdLoadFail(adError: IKAdError) { events += "loadFail:${adError.code}" }
        })
        // Either outcome ends the wait; after a failed load held is still null and the !! below
        // throws before any show.
        awaitSdk { held != null || events.isNotEmpty() }

        // nativeWidget returns the widget, the layout it uses for native ads and the text views
        // that the ad fills.
        val (widget, layout, texts) = nativeWidget(activity)
        widget.showWithDisplayAdView("home_native", held!!, object : BannerAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdClick() {}
            override fun onAdShowFail(error: IKAdError) { events += "fail:${error.code}" }
        })
        awaitSdk { events.isNotEmpty() }

        assertEquals(listOf("showed"), events)
        // The widget wraps the app's layout in a NativeAdView, so the layout is the ad view's
        // first child rather than the widget's.
        val adView = widget.getChildAt(0) as NativeAdView
        assertSame(layout, adView.getChildAt(0))
        assertEquals("display_unit", adView.nativeAd?.adUnitId)
        // Three texts are filled in order, and the unit id appears as the second.
        assertEquals(listOf("Test ad", "display_unit", "Open"), texts.map { it.text.toString() })
    }
}
