package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.google.android.gms.ads.nativead.NativeAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetNativeShowTest {
    /** The saved widget config stays in the SDK's memory cache, where other tests' widgets would see it. */
    @After
    fun tearDown() {
        ConfigCache.firstAdCache = 0L to null
    }

    @Test
    fun screenWhoseWidgetConfigIsNativeShowsTheNativeAdInTheWidgetsLayout() = showsNativeAd("native")

    @Test
    fun nativeFullScreenConfigShowsThroughItsOwnFlow() = showsNativeAd("native_full")

    private fun showsNativeAd(format: String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextProvider.set(activity.application)
        RemoteConfigRepository.init(activity.application)
        runBlocking(Dispatchers.IO) {
            RemoteConfigRepository.saveProdWidgetConfig(
                this, IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("banner_main", format, enable = true)))
            )
            val dao = RemoteConfigRepository.dao()!!
            dao.deleteAllSDKNativeFullScreen()
            dao.insertSDKNativeFullScreen(IKSdkNativeFullScreenDto().apply {
                adapters = listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("native_unit", 1))))
            })
        }
        // The app's native layout: its title, body and call to action.
        val layout = IkmWidgetAdLayout(activity)
        val texts = List(3) { TextView(activity) }
        layout.addView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; texts.forEach(::addView) })
        layout.titleView = texts[0]
        layout.bodyView = texts[1]
        layout.callToActionView = texts[2]
        val widget = IkmWidgetAdView(activity).apply { view = layout }
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })

        var shown = false
        c_2.u0(widget, "banner_main", { shown = true }, { })
        val until = System.currentTimeMillis() + 5000
        while (!shown && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val adView = widget.getChildAt(0) as NativeAdView
        assertEquals(1, widget.childCount)
        assertSame(layout, adView.getChildAt(0))
        assertEquals("native_unit", adView.nativeAd?.adUnitId)
        assertEquals(listOf("Test ad", "native_unit", "Open"), texts.map { it.text.toString() })
    }
}
