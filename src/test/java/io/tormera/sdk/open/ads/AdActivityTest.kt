package io.tormera.sdk.open.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.ads4.ShowListener2
import app.ads4.VideoAdPlayer
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TormeraReward
import io.tormera.server.TormeraAdServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }

    /**
     * Starts Tormera on the ad server stand-in (its media played as a second-long video) and shows its
     * interstitial; answers the ad activity.
     */
    private fun showInterstitial(listener: ShowListener2): ActivityController<AdActivity> {
        val app = RuntimeEnvironment.getApplication()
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
        TormeraAds.showInterstitial(activity, listener)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
    }

    private fun listener(events: MutableList<String>) = object : ShowListener2 {
        override fun onShowCompleted() { events += "completed" }
        override fun onShowImpression(impressionId: String) = Unit
        override fun onShowFailed(showError: ShowError) { events += "failed ${showError.type}" }
        override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit
        override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
    }

    /**
     * The interstitial (the full-screen picker's video ad) plays its asset, downloaded from the ad
     * server by the start, from the app's files in the VAST player once its surface exists; the end
     * of the video closes the show and the listener hears it completed.
     */
    @Test
    fun theVideoInterstitialPlaysItsMediaAndItsEndCompletesTheShow() {
        val sources = mutableSetOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { source -> sources += source; ShadowMediaPlayer.MediaInfo(1000, 0) }
        val events = mutableListOf<String>()
        val controller = showInterstitial(listener(events))
        val ad = controller.get()
        waitUntil { (ad.viewModel().adPlayer as VideoAdPlayer).mediaPlayer != null }
        val surface = views(ad.window.decorView).filterIsInstance<SurfaceView>().single()
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }

        waitUntil { ad.isFinishing }
        val asset = File(RuntimeEnvironment.getApplication().filesDir, "tormera/inter-1/inter-1.mp4")
        assertEquals(setOf(DataSource.toDataSource(asset.path)), sources)
        assertTrue(ad.isFinishing)
        controller.pause().stop().destroy()
        idle()
        assertEquals(listOf("completed"), events)
    }

    /** Online, the first touch on the interstitial's video opens the advertised app's store page. */
    @Test
    fun touchingTheVideoOpensTheAdvertisedAppsStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val ad = showInterstitial(listener(mutableListOf())).get()
        idle()

        val video = views(ad.window.decorView).filterIsInstance<SurfaceView>().single()
        video.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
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
