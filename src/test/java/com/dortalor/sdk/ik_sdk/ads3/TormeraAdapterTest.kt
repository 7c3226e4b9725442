/*
 * Drives the interstitial show through the Tormera adapter under Robolectric. The test points
 * SdkConfig's server property at a local TormeraAdServer that serves the files under
 * src/test/resources/tormera. It initializes TormeraAds and pumps the main looper until the init
 * callback fires or ten seconds pass. It then calls AdManager.showAd with a plain activity, while
 * the shared listener records events in the order the show reports them: showed after the show,
 * and dismissed once the ad activity is closed and destroyed.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.InterstitialAdListener
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.open.ads.AdActivity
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
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraAdapterTest {
    /**
     * Assertions compare the whole list, so a duplicate or extra event fails the test just as a
     * missing one does.
     */
    private val events = ArrayList<String>()

    private val listener = object : InterstitialAdListener {
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsDismiss() { events += "dismissed" }
        override fun onAdsShowFail(error: IKAdError) { events += "failed ${error.code}" }
        override fun onAdsShowTimeout() { events += "timeout" }
    }

    /**
     * Runs every task queued on the main looper; Robolectric holds posted work until the looper is
     * idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With Tormera started and no Google interstitial loaded, the interstitial controller's show goes
     * on to Tormera's adapter, which opens the ad activity with the synced manifest's interstitial;
     * closing it (the back key, as its Close does) ends the show.
     */
    @Test
    fun theInterstitialControllerShowsTormerasInterstitialInTheAdActivityUntilItIsClosed() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        // Gives every media source a duration of 1000 ms and no preparation delay, so any media
        // the ad prepares completes under Robolectric's media player shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            // Written by the init callback and read by the polling loop below.
            var ready = false
            TormeraAds.initialize(RuntimeEnvironment.getApplication(), "key-1", object : InitCallback {
                override fun onInitialized() { ready = true }
                override fun onInitializationError(error: InitError) = Unit
            })
            // The loop pumps the looper in 20 ms steps for at most 10 seconds; if the callback
            // never fires, ready stays false and the test goes on to the show anyway.
            val deadline = System.currentTimeMillis() + 10_000
            while (!ready && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // lastShowTime is state held on AdManager; setting it to 0 keeps an earlier show from
        // carrying into this test.
        AdManager.lastShowTime = 0L
        AdManager.showAd(activity, "inter_main", listener)
        // At most 500 rounds of 10 ms sleep, about five seconds; once the first event arrives the
        // remaining rounds do nothing.
        repeat(500) { if (events.isEmpty()) { idle(); Thread.sleep(10) } }
        assertEquals(listOf("showed"), events)

        // The intent the show started on the host names the ad activity's class, which is checked
        // before the activity is built from it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        val ad = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        ad.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(ad.get().isFinishing)
        // The dismissed event is checked only after the activity has gone through pause, stop and
        // destroy and the looper has been idled.
        ad.pause().stop().destroy()
        idle()
        assertEquals(listOf("showed", "dismissed"), events)
    }
}
