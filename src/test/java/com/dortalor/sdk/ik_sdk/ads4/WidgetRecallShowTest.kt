/*
 * Checks what a recalled show does with the widget config that is stored when the recall runs. The
 * widget is built on the application context with appListener set directly, and config rewrites
 * the stored banner_main entry before each recall. recall clears events, runs preShowCoroutine to
 * completion and waits for an event, so each check sees only that recall's events.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.app.Application
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetRecallShowTest {
    private val events = ArrayList<String>()
    private val appListener = object : BannerAdListener {
        override fun onAdShowed() { events += "showed" }
        override fun onAdClick() { events += "click" }
        override fun onAdShowFail(error: IKAdError) { events += "fail:${error.code}" }
    }

    /**
     * Runs on the IO dispatcher and blocks until the rewrite finishes, so the next recall reads
     * the new entry.
     */
    private fun config(enable: Boolean) = runBlocking(Dispatchers.IO) {
        val dao = RemoteConfigRepository.dao()!!
        dao.deleteAllSDKConfigWidget()
        dao.insertConfigWidget(
            IKSdkProdWidgetDto(data = listOf(IKSdkProdWidgetDetailDto("banner_main", "banner", enable = enable)))
        )
    }

    private fun recall(widget: IkmWidgetAdView) {
        events.clear()
        // preShowCoroutine is run to completion here, and the poll then covers any event reported
        // after it returns.
        runBlocking { widget.preShowCoroutine() }
        awaitSdk { events.isNotEmpty() }
    }

    @Test
    fun recalledShowPutsTheScreensBannerInTheWidgetUnlessItsConfigIsDisabled() {
        // Called before config, which requires RemoteConfigRepository.dao() to be non-null.
        sdkConfig()
        val widget = IkmWidgetAdView(RuntimeEnvironment.getApplication()).apply { listener = appListener }

        config(enable = true)
        recall(widget)
        assertEquals(listOf("showed"), events)
        assertTrue(widget.isShowing)
        assertEquals(1, widget.childCount)
        // The shown banner is the banner_main unit, matching the entry config wrote.
        assertEquals("banner_main", widget.loadedAd?.adUnitId)

        config(enable = false)
        // isLoading is set by hand so that the test can see the failed recall clear it.
        widget.isLoading = true
        recall(widget)
        // DISABLE_SHOW reaches the app's listener; the recall listener clears the show under way.
        assertEquals(listOf("fail:4007"), events)
        assertFalse(widget.isLoading)
    }
}
