/*
 * Three independent checks of the interstitial waterfall. In the first, a config written into the
 * remote config database supplies the networks that the load sequence loads, and a show must take
 * the AdMob network's ad while leaving the hub's for later. In the second, the first load ends
 * with NO_AD_FROM_SERVER when a listed network has no interstitial loader. In the third, the MAX
 * adapter reports its load under the AD_MAX name. waitUntil pumps the main looper while loads and
 * shows finish on other threads.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.ad.MaxInterstitialAdapter
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The interstitial config's networks load at the SDK's load sequence, and a show takes their ad before the hub's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialWaterfallTest {
    /**
     * Polls for up to ten seconds, idling the main looper every 20 ms. It returns quietly on
     * timeout, so the assertions that follow report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theConfiguredNetworksInterstitialIsShownBeforeTheHubs() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.set(app)
        RemoteConfigRepository.init(app)
        // The DAO work runs on the IO dispatcher. The old interstitial rows are deleted first so
        // that the config holds exactly these two adapters, admob and tormera, each with one unit
        // at priority 1.
        runBlocking(Dispatchers.IO) {
            val dao = RemoteConfigRepository.dao()!!
            dao.deleteAllSDKInter()
            dao.insertSDKInter(IKSdkInterDto().apply {
                adapters = listOf(
                    IKAdapterDto(adNetwork = "admob", adData = listOf(IKAdUnitDto("inter_admob", 1)), enable = true),
                    IKAdapterDto(adNetwork = "tormera", adData = listOf(IKAdUnitDto("inter_tormera", 1)), enable = true),
                )
            })
        }
        // The load sequence must run after the insert, because the config it loads from is the one
        // just written.
        AdManager.runLoadSequence()
        val admob = AdManager.adMobLoader.value
        // Waits for both the AdMob loader's cached ad and the hub's ready ad, so the show has both
        // to choose from. The loader is queried with the same arguments the assertion uses.
        waitUntil { runBlocking { admob.hasLoadedAd(8, false) } && AdManager.isAdReady(false) }
        assertTrue(runBlocking { admob.hasLoadedAd(8, false) })

        // Uses a thread-safe list, because callbacks can be appended from other threads while the
        // test thread reads it.
        val events = CopyOnWriteArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Zeroing the last show time keeps the minimum gap between shows from refusing this show.
        AdManager.lastShowTime = 0L
        AdManager.showAd(activity, "home", object : InterstitialAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "failed ${error.code}" }
            override fun onAdsShowTimeout() { events += "timeout" }
        })
        waitUntil { events.isNotEmpty() }
        // Dismissing the dialog ends the show, which should bring the second event, dismissed.
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { events.size == 2 }
        assertEquals(listOf("showed", "dismissed"), events)
        // The network's ad was taken; the hub's interstitial waits for the next show.
        assertFalse(runBlocking { admob.hasLoadedAd(8, false) })
        // The hub's interstitial is still ready after the network's ad was used.
        assertTrue(AdManager.isAdReady(false))
    }

    @Test
    fun theFirstLoadEndsWhenTheConfigListsANetworkWithoutAnInterstitialLoader() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val outcome = CopyOnWriteArrayList<String>()
        runBlocking {
            // The config lists only tormera, enabled and without units. The load must report
            // exactly one NO_AD_FROM_SERVER failure. The five-second timeout turns a load that
            // never ends into a test failure instead of a hang.
            withTimeout(5_000) {
                FirstAdsLoader(listOf(IKAdapterDto(adNetwork = "tormera", enable = true)), object : AdLoadListener {
                    override fun onAdLoaded() { outcome += "loaded" }
                    override fun onAdLoadFail(error: IKAdError) { outcome += "failed ${error.code}" }
                }).invoke(this)
            }
        }
        assertEquals(listOf("failed ${IKSdkErrorCode.NO_AD_FROM_SERVER.code}"), outcome)
    }

    @Test
    fun aMaxInterstitialLoadIsHeardUnderItsNetworksName() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val heard = CopyOnWriteArrayList<String>()
        // The SupervisorJob keeps one child's failure from cancelling the scope, and the same
        // scope is handed to the adapter for its own work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch {
            MaxInterstitialAdapter().loadNetwork(scope, IKAdUnitDto("inter_max", 1), 0, "home", object : com.dortalor.sdk.ik_sdk.listener.AdLoadCallback {
                override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) { heard += adNetwork }
                override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) { heard += "failed $adNetwork" }
            })
        }
        waitUntil { heard.isNotEmpty() }
        // Exactly one callback is expected, a success, and it names the network by AD_MAX's value
        // rather than failing.
        assertEquals(listOf(AdNetwork.AD_MAX.value), heard)
    }
}
