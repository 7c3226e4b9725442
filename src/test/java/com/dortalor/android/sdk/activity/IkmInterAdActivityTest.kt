package com.dortalor.android.sdk.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.music.mp3.audio.musicplayer.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IkmInterAdActivityTest {
    /**
     * With no interstitial loaded within the load time, the screen shows a native ad in the
     * full-screen native layout's portrait form, whose views the ad builders fill.
     */
    @Test
    fun withNoInterstitialInTimeTheScreenLoadsTheFullScreenNativeLayout() {
        val activity = Robolectric.buildActivity(IkmInterAdActivity::class.java).setup().get()
        val widget = activity.findViewById<IkmWidgetAdView>(R.id.interAd_containerAds)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (widget.view == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        val layout = widget.view as IkmWALF
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.custom_containerAdsPor)!!.visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.custom_containerAds)!!.visibility)
        assertSame(layout.findViewById<TextView>(R.id.custom_headlinePor), layout.titleView)
        assertSame(layout.findViewById<TextView>(R.id.custom_ratePor2), layout.starRatingView)
    }
}
