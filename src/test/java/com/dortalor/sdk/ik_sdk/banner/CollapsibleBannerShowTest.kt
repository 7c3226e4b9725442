package com.dortalor.sdk.ik_sdk.banner

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.db.saveProdWidgetConfig
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleBannerShowTest {
    @After
    fun tearDown() {
        ConfigCache.firstAdCache = 0L to null
    }

    @Test
    fun screenWhoseWidgetConfigIsCollapsibleShowsTheCollapseConfigsUnitAsACollapsibleBanner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppContextProvider.set(activity.application)
        RemoteConfigRepository.init(activity.application)
        runBlocking(Dispatchers.IO) {
            RemoteConfigRepository.saveProdWidgetConfig(
                this, IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("banner_main", "banner_collapse", enable = true)))
            )
            val dao = RemoteConfigRepository.dao()!!
            dao.deleteAllSDKBannerCollapse()
            dao.insertSDKBannerCollapse(IKSdkBannerCollapseDto().apply {
                adapters = listOf(IKAdapterDto("ad_manager", 1, listOf(IKAdUnitDto("collapse_unit", 1)), enable = true))
            })
        }
        val widget = IkmWidgetAdView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(widget) })

        var shown = false
        c_2.u0(widget, "banner_main", { shown = true }, { })
        val until = System.currentTimeMillis() + 5000
        while (!shown && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val banner = widget.getChildAt(0) as AdManagerAdView
        assertEquals(1, widget.childCount)
        assertEquals("collapse_unit", banner.adUnitId)
        assertEquals("Collapsible ad", (banner.getChildAt(0) as TextView).text.toString())
    }
}
