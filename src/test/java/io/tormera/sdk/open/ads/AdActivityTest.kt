package io.tormera.sdk.open.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ads4.ShowListener2
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TormeraReward
import io.tormera.server.TormeraAdServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Online, the first touch on the interstitial's creative opens the advertised app's store page. */
    @Test
    fun touchingTheCreativeOpensTheAdvertisedAppsStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            var ready = false
            TormeraAds.initialize(app, "key-1", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            val deadline = System.currentTimeMillis() + 10_000
            while (!ready && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TormeraAds.showInterstitial(activity, object : ShowListener2 {
            override fun onShowCompleted() = Unit
            override fun onShowImpression(impressionId: String) = Unit
            override fun onShowFailed(showError: ShowError) = Unit
            override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit
            override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
        })
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()

        val creative = views(ad.window.decorView).filterIsInstance<WebView>().single()
        creative.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle()
        assertEquals("market://details?id=com.example.tormera.game", shadowOf(ad).nextStartedActivity.dataString)
    }

    /** An ad activity started again without its show (the process was restarted) closes at once. */
    @Test
    fun anAdActivityWithoutItsShowCloses() {
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        idle()
        assertTrue(ad.isFinishing)
    }
}
