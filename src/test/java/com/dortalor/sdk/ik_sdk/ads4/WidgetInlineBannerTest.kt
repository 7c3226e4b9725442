package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetInlineBannerTest {
    @After
    fun tearDown() {
        ConfigCache.firstAdCache = 0L to null
    }

    @Test
    fun inlineBannerScreenShowsItsBannerAndTheHiddenWidgetAppears() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextProvider.set(activity.application)
        RemoteConfigRepository.init(activity.application)
        runBlocking(Dispatchers.IO) {
            RemoteConfigRepository.saveProdWidgetConfig(
                this, IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("home_inline", "banner_inline", enable = true)))
            )
        }
        val widget = IkmWidgetAdView(activity).apply { visibility = View.INVISIBLE }
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })
        val events = ArrayList<String>()
        widget.loadAd("home_inline", object : BannerAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdClick() {}
            override fun onAdShowFail(error: IKAdError) { events += "fail:${error.code}" }
        })
        val until = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("showed"), events)
        assertEquals(View.VISIBLE, widget.visibility)
        assertTrue(widget.getChildAt(0) is AdView)
        assertEquals("home_inline", widget.loadedAd?.adUnitId)
    }
}
