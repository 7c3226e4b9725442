package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.InterstitialAdListener
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraAdapterTest {
    private val events = ArrayList<String>()

    private val listener = object : InterstitialAdListener {
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsDismiss() { events += "dismissed" }
        override fun onAdsShowFail(error: IKAdError) { events += "failed ${error.code}" }
        override fun onAdsShowTimeout() { events += "timeout" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With Tormera started and no Google interstitial loaded, the interstitial controller's show goes
     * on to Tormera's adapter, which shows the synced manifest's interstitial; its Close ends the show.
     */
    @Test
    fun theInterstitialControllerShowsTormerasInterstitialUntilItIsClosed() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            var ready = false
            TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-1", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            val deadline = System.currentTimeMillis() + 10_000
            while (!ready && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.lastShowTime = 0L
        AdManager.showAd(activity, "inter_main", listener)
        repeat(500) { if (events.isEmpty()) { idle(); Thread.sleep(10) } }
        assertEquals(listOf("showed"), events)

        val root = ShadowDialog.getLatestDialog().window!!.decorView
        fun buttons(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        buttons(root).single { it.text == "Close" }.performClick()
        idle()
        assertEquals("dismissed", events.last())
    }
}
