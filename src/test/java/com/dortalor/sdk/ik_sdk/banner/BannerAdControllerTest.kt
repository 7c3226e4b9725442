/*
 * Exercises the banner controller and the callback wrappers around it. Cases covered are a
 * preloaded banner show, shows that fail or are disabled, a failed load with and without a retry,
 * the backup load after a failed show, and the inline backup, including a launch from a
 * notification. Every path reports into the shared events list through listener or screenListener,
 * or through local inline listeners. Each string carries the script name, unit ID, network or
 * error code, so one list comparison checks both order and content. Much of the work is posted to
 * the main looper and runs only on idle, and AdController keeps state such as load listeners and
 * closeHandler between calls.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.startup.AppActivityLifecycle
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAdControllerTest {
    private val events = ArrayList<String>()

    private val listener = object : AdEventListener4 {
        override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
            // Loaded banners are expected to be AdManagerAdView instances; any other type throws
            // here and fails the test.
            val view = adData.loadedAd as AdManagerAdView
            events += "loaded:$scriptName:${view.adUnitId}:$adNetworkName"
        }

        override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
            events += "loadFail:${error.code}"
        }

        override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
            events += "showFail:${error.code}"
        }
    }

    private val screenListener = object : AdLoadListener {
        override fun onAdLoaded() {
            events += "screen:loaded"
        }

        override fun onAdLoadFail(error: IKAdError) {
            events += "screen:fail:${error.code}"
        }
    }

    /**
     * Builds the widget detail for screen banner_main. True gives an enabled widget, while null
     * and false build disabled or unset cases.
     */
    private fun widget(enable: Boolean?) = IKSdkProdWidgetDetailDto(screenName = "banner_main", enable = enable)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
    }

    @Test
    fun showsTheAppsPreloadedBannerElseLoadsOne() {
        // The screen listener is registered before the preload, so the preload's result reaches it
        // first, as screen:loaded.
        AdController.setLoadListener("banner_preload", screenListener)
        AdSdkHolder.preloadBanner("banner_preload")
        idle()
        // The preloaded banner has loaded already, so it is handed on at once.
        AdController.showAd("banner_preload", widget(true), listener, false, true)
        // The expected string holds script banner_preload, unit banner_preload and network
        // ad_manager, so the preloaded banner's unit ID equals the screen name.
        val loaded = "loaded:banner_preload:banner_preload:ad_manager"
        assertEquals(listOf("screen:loaded", loaded), events)
        events.clear()
        // The screen's load listener was for that load only; the next show loads a fresh banner.
        AdController.showAd("banner_preload", widget(true), listener, false, true)
        // The second show reports nothing synchronously, because its banner is only delivered
        // after the main looper runs.
        assertTrue(events.isEmpty())
        idle()
        assertEquals(listOf(loaded), events)
    }

    @Test
    fun showWithoutListenerJobOrOnDisabledWidgetFails() {
        AdController.setLoadListener("banner_off", screenListener)
        // With the last argument false, the show fails at once with NOT_VALID_ADS_TO_SHOW,
        // reported as a show failure.
        AdController.showAd("banner_off", widget(true), listener, false, false)
        // A widget whose enable flag is null counts as disabled. DISABLE_SHOW goes first to the
        // screen listener and then to the show listener as a load failure.
        AdController.showAd("banner_off", widget(null), listener, false, true)
        idle()
        val notValid = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code
        val disabled = IKSdkErrorCode.DISABLE_SHOW.code
        assertEquals(listOf("showFail:$notValid", "screen:fail:$disabled", "loadFail:$disabled"), events)
    }

    @Test
    fun failedLoadReachesTheListenerAsShowFailureAndAReadyMixedVariantRetriesOnce() {
        // The retry count starts at 1. It is shared by reference with both callbacks, so the retry
        // made by the second one lowers the same counter to 0.
        val retries = Ref.IntRef().apply { element = 1 }
        // With the third argument false, a NO_AD_FROM_SERVER load failure reaches the listener as
        // a show failure carrying NOT_VALID_ADS_TO_SHOW, not as a load failure.
        RetryAdCallback(listener, "banner_retry", false, retries, widget(true))
            .onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER), "banner_retry", "ad_manager")
        assertEquals(listOf("showFail:${IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code}"), events)
        events.clear()
        val ready = IKAdError(IKSdkErrorCode.READY_CURRENT_AD)
        // With the third argument true and a READY_CURRENT_AD error, the callback loads again.
        // After the idle, the listener gets a loaded banner and the counter is 0.
        RetryAdCallback(listener, "banner_retry", true, retries, widget(true)).onAdLoadFail(ready, "banner_retry", "ad_manager")
        idle()
        assertEquals(listOf("loaded:banner_retry:banner_retry:ad_manager"), events)
        assertEquals(0, retries.element)
    }

    @Test
    fun failedShowLoadsTheBackupAndClearsTheCloseHandler() {
        // A plain Job is passed so that the test can check by identity that the wrapper stores it
        // as the controller's closeHandler.
        val shownNetwork = Job()
        ShowAdNetworkListener(listener, shownNetwork, "banner_backup", widget(true))
            .onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "banner_backup", "ad_manager")
        // The handler is stored synchronously, before the backup load has run.
        assertTrue(AdController.closeHandler === shownNetwork)
        idle()
        assertEquals(listOf("loaded:banner_backup:banner_backup:ad_manager"), events)
        // Once the backup banner has loaded and been reported, the close handler is cleared.
        assertNull(AdController.closeHandler)
    }

    @Test
    fun inlineShowFailureShowsTheBackupUnlessItsConfigIsOff() {
        val inline = object : AdEventListener {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                events += "inline:loaded:$scriptName"
            }

            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

            override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
                events += "inline:showFail:${error.code}"
            }
        }
        val error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        // The two calls differ only in the widget's enable flag. Between them the listener
        // receives one show failure and one backup load, and the load arrives only after the idle.
        BackupAdCallbackDelegate(inline, null, "banner_inline", widget(true)).onAdShowFail(error, "", "ad_manager")
        BackupAdCallbackDelegate(inline, null, "banner_inline", widget(false)).onAdShowFail(error, "", "ad_manager")
        idle()
        assertEquals(listOf("inline:showFail:${error.code}", "inline:loaded:banner_inline"), events)
    }

    @Test
    fun inlineBackupAfterANotificationOpenShowsTheBackupConfigsNotificationUnit() {
        // Both are MAX units at priority 1, and only the second carries the nfx label. The
        // expected load shows the labelled unit.
        val units = listOf(IKAdUnitDto("max-backup", 1), IKAdUnitDto("max-nfx", 1, label = "nfx"))
        // The backup config is global, which is why it is cleared in the finally block.
        AdCache.backupAd = IKSdkBackupAdDto(banner = IKAdapterDto("max", 1, units, enable = true))
        // The app is opened from the SDK's notification: the SDK's activity callbacks keep its extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity::class.java).putExtra("ikn_fx", "ikn_vx")
        // The activity is only built, not created; the lifecycle callback alone receives its
        // intent.
        AppActivityLifecycle().onActivityCreated(Robolectric.buildActivity(Activity::class.java, intent).get(), null)
        val inline = object : AdEventListener {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                events += "inline:loaded:$scriptName:${(adData.loadedAd as MaxAdView).adUnitId}:$adNetworkName"
            }

            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

            override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
                events += "inline:showFail:${error.code}"
            }
        }
        // The finally block resets both the backup config and NotificationIcons, because each
        // keeps its state after the test ends.
        try {
            BackupAdCallbackDelegate(inline, null, "banner_inline", widget(true))
                .onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", "ad_manager")
            // Polls for up to ten seconds, idling the main looper, because the MAX backup load
            // finishes on another thread.
            val until = System.currentTimeMillis() + 10_000
            while (events.isEmpty() && System.currentTimeMillis() < until) {
                idle()
                Thread.sleep(20)
            }
            // The expected string holds script banner_inline, unit max-nfx and network max, so the
            // labelled unit was chosen over max-backup.
            assertEquals(listOf("inline:loaded:banner_inline:max-nfx:max"), events)
        } finally {
            AdCache.backupAd = null
            NotificationIcons.reset()
        }
    }
}
