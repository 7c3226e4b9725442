package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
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

    private val listener = object : AdEventListener {
        override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) = Unit
        override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) = Unit
        override fun onAdShown(scriptName: String, adNetworkName: String) { events += "shown $scriptName $adNetworkName" }
        override fun onAdImpression(scriptName: String, adNetworkName: String) { events += "impression" }
        override fun onAdDismissed(scriptName: String, adNetworkName: String) { events += "dismissed" }
        override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "fail ${error.message}" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The adapter shows Tormera's interstitial of the synced manifest; its Close ends the show. */
    @Test
    fun theAdapterShowsTormerasInterstitialUntilItIsClosed() {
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
        TormeraAdapter().showAd(CoroutineScope(SupervisorJob()), activity, "inter_main", null, listener)
        idle()
        assertEquals(listOf("shown inter_main tormera", "impression"), events)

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
