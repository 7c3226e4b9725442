/*
 * Checks how Tormera's banner reaches the app's banner slots under Robolectric with native
 * graphics. Both tests first call startTormera, which writes the banner and widget configs, brings
 * up the local ad server under the temporary folder and waits for Tormera's init callback. The
 * first test preloads through AdSdkHolder, waits on AdController's Tormera loader and shows the ad
 * into an IkmWidgetAdView. It then works the banner's views: the app name, the GET button while
 * online, and a plain click after every network callback reports the network lost. The second test
 * gives AdCache a backup config that cannot load and expects the backup path to hand over
 * Tormera's banner.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.banner.AdController
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.awaitSdk
import com.music.mp3.audio.musicplayer.presentation.drawPng
import com.music.mp3.audio.musicplayer.presentation.initTormera
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import com.music.mp3.audio.musicplayer.presentation.tormeraBannerConfig
import com.music.mp3.audio.musicplayer.presentation.tormeraServer
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.Reward
import io.tormera.sdk.TormeraAdView
import io.tormera.sdk.TormeraAds
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork

/**
 * With the banner config listing Tormera, the banner waterfall's preload loads Tormera's banner (the
 * roller's pick among the synced ads) and the show puts it into the banner slot; its GET opens the store
 * page online, and a click offline keeps a reward for the ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TormeraBannerTest {
    /**
     * A fresh folder for each test is used as the ad server's root, so one test's server files do
     * not reach the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** The banner config lists Tormera for [widget]'s screen; Tormera is started over its ad server stand-in. */
    private fun startTormera(widget: IKSdkProdWidgetDetailDto): Application {
        // Configs, server and init all use the Robolectric application, which is also returned for
        // the connectivity lookup in the first test.
        val app = RuntimeEnvironment.getApplication()
        sdkConfig(app) { dao ->
            dao.deleteAllSDKBanner()
            dao.insertSDKBanner(tormeraBannerConfig())
            dao.insertConfigWidget(IKSdkProdWidgetDto(data = listOf(widget)))
        }
        // The server lives only for this block, so Tormera's init has to finish inside it; that is
        // why awaitSdk runs here and not later.
        tormeraServer(folder.root) {
            var ready = false
            initTormera(app) { ready = true }
            // Blocks until the init callback has set ready, so callers get a started Tormera.
            awaitSdk { ready }
        }
        return app
    }

    @Test
    fun theBannerSlotShowsTormerasBannerWithTheManifestAdsApp() {
        val widget = IKSdkProdWidgetDetailDto(screenName = "banner_main", adFormat = "banner", enable = true)
        val app = startTormera(widget)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = IkmWidgetAdView(activity)
        activity.setContentView(slot)
        // Registration completes asynchronously, so the test polls activities and starts the
        // preload and show only once the list holds this screen.
        ActivityState.registerActivity(activity)
        awaitSdk { ActivityState.activities.isNotEmpty() }

        // The preload goes through the app-facing holder; AdController's Tormera loader is then
        // read directly, and the !! expects the preload to have created it.
        AdSdkHolder.preloadBannerAd("banner_main")
        val tormera = AdController.tormeraLoader.value!!
        awaitSdk { tormera.loadedAds.isNotEmpty() }
        val events = CopyOnWriteArrayList<String>()
        // The last two arguments are false and true. Each callback records a tag, and onAdLoaded
        // itself puts the ad into the slot, adding showed or showFail from the slot's own
        // callbacks.
        AdController.showAd("banner_main", widget, object : AdEventListener4 {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                events += "loaded:$scriptName:$adNetworkName"
                IkmWidgetAdView.showAd(slot, adData, { events += "showed" }, { events += "showFail:${it.code}" })
            }
            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "loadFail:${error.code}" }
            override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "showFail:${error.code}" }
            override fun onAdShown(scriptName: String, adNetworkName: String) { events += "shown:$scriptName" }
            override fun onAdImpression(scriptName: String, adNetworkName: String) { events += "impression:$scriptName" }
        }, false, true)
        // Only the first three events are compared, so anything appended after shown does not fail
        // this step; the expected order is load, the slot's show callback, then the listener's
        // shown.
        awaitSdk { "shown:banner_main" in events }
        assertEquals(listOf("loaded:banner_main:tormera", "showed", "shown:banner_main"), events.take(3))
        // The roller's next pick is an impression of the shown banner (through its TormeraAdEventListener).
        val roller = TormeraAds.bannerAdRoller!!
        // loadAd is given the roller itself and run to completion with runBlocking, so the
        // impression is already in events when the next line reads it.
        runBlocking { roller.loadAd(roller) }
        assertEquals("impression:banner_main", events.last())

        // The slot holds Tormera's banner, naming the picked ad's app.
        val banner = slot.getChildAt(0) as TormeraAdView
        assertEquals("Space Game", banner.findViewById<TextView>(R.id.app_name_tv)!!.text.toString())
        // Writes a PNG of the whole window under target; with native graphics mode the drawing is
        // real pixels.
        drawPng(activity.window.decorView, File("target/tormera-banner.png"))

        // Online, the banner's GET opens the ad's app on its store page.
        banner.findViewById<View>(R.id.get_fl)!!.performClick()
        // The click's work is posted, and idling the main looper lets the store intent start
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.example.spacegame", shadowOf(activity).nextStartedActivity.data.toString())

        // Offline, a click keeps a reward for the ad (the claim screen's) and shows the banner as clicked.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback receives onLost, so any listener the SDK has
        // registered sees the network drop.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The pause lets the lost-network callbacks take effect before the click is made.
        Thread.sleep(300)
        banner.performClick()
        var rewards = emptyList<Reward>()
        // The reward store is read with a blocking call inside the poll, so rewards holds the last
        // list seen when the wait ends.
        awaitSdk { rewards = runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }; rewards.isNotEmpty() }
        // single() also requires that exactly one reward was stored; a second stored reward fails
        // here.
        assertEquals("inter-1", rewards.single().advertising.id)
        // The earlier GET keeps its precedence over the banner's own click.
        assertEquals(CtaStyle.CTA_BANNER, rewards.single().clickSource)
        // The banner shows the clicked state through get_iv being visible.
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.get_iv)!!.visibility)
        // Null means the offline click started no activity, and that the earlier store intent was
        // already consumed above.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aFailedBackupLoadShowsTormerasBannerInstead() {
        val widget = IKSdkProdWidgetDetailDto(screenName = "banner_inline", adFormat = "banner", enable = true)
        startTormera(widget)
        ActivityState.registerActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        awaitSdk { ActivityState.activities.isNotEmpty() }
        // The backup config's MAX unit has no id, so the backup's load fails.
        AdCache.backupAd = IKSdkBackupAdDto(banner = IKAdapterDto("max", 1, listOf(IKAdUnitDto(" ", 1)), enable = true))
        val events = CopyOnWriteArrayList<String>()
        // The finally block resets backupAd to null even when an assertion fails, so later tests
        // don't see this config.
        try {
            // The error passed in is the one that sends the widget to its backup; the listener
            // must receive Tormera's banner once the MAX backup's load fails.
            AdController.showAdNetworkBackup("banner_inline", widget, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), object : AdEventListener {
                override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                    // The type check is recorded in the event, so the single expected entry proves
                    // both the network name and that the loaded object is Tormera's view.
                    events += "loaded:$scriptName:$adNetworkName:${adData.loadedAd is TormeraAdView}"
                }
                override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "loadFail:${error.code}" }
                override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "showFail:${error.code}" }
            })
            awaitSdk { events.isNotEmpty() }
            assertEquals(listOf("loaded:banner_inline:tormera:true"), events)
        } finally {
            AdCache.backupAd = null
        }
    }
}
