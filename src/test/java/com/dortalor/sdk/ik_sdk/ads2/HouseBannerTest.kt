/*
 * Checks the home banner's house network end to end under Robolectric, using a web view shadow
 * that records bridges. The test writes a banner config with one enabled "ik" adapter holding
 * house_banner, plus a widget config for banner_main, and preloads that screen through
 * AdSdkHolder. It answers the display page by posting a priced message to the first recorded
 * AdWebView, then waits for AdController's ik loader to cache the ad. showAd must then report
 * exactly one load for house_banner on the ik network. An impression fired on the view's own
 * listener must reach the show's listener, tagged with the screen and network names.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.ads.DortaLorOpenAdTest
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ads.AdWebView
import com.dortalor.sdk.ik_sdk.banner.AdController
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home banner's preload loads the banner config's house network, and the banner controller shows that banner first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorOpenAdTest.BridgeRecordingWebView::class])
class HouseBannerTest {
    /**
     * Polls every 20 ms while idling the main looper, for at most 10 000 ms; a timeout does not
     * fail by itself, so the assertion that follows does.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePreloadedHouseBannerIsShownOnTheHomeScreenAndItsImpressionIsHeard() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.set(app)
        // The repository is initialized before dao() is read inside the block below.
        RemoteConfigRepository.init(app)
        val widget = IKSdkProdWidgetDetailDto(screenName = "banner_main", adFormat = "banner", enable = true)
        // The config writes run on Dispatchers.IO, and runBlocking keeps the preload from starting
        // until they are finished.
        runBlocking(Dispatchers.IO) {
            val dao = RemoteConfigRepository.dao()!!
            // Earlier banner rows are deleted, so the preload reads only the config written here.
            dao.deleteAllSDKBanner()
            dao.insertSDKBanner(IKSdkBannerDto().apply {
                adapters = listOf(IKAdapterDto(adNetwork = "ik", adData = listOf(IKAdUnitDto("house_banner", 1)), enable = true))
            })
            dao.insertConfigWidget(IKSdkProdWidgetDto(data = listOf(widget)))
        }
        val bridges = DortaLorOpenAdTest.BridgeRecordingWebView.bridges
        // The recorded bridges are cleared first, so first() below is the bridge that this preload
        // created.
        bridges.clear()
        AdSdkHolder.preloadBannerAd("banner_main")
        // The server's bid cannot be sent (no request key); the display page posts its banner.
        waitUntil { bridges.isNotEmpty() }
        (bridges.first() as AdWebView).receiveMessage("""{"status":"success","price":0.8,"adId":"banner-1"}""")
        // The preload leaves an ik loader in AdController, and !! fails the test if it is missing.
        val house = AdController.ikLoader.value!!
        waitUntil { house.loadedAds.isNotEmpty() }

        val events = CopyOnWriteArrayList<String>()
        var shown: IKSdkBaseLoadedAd? = null
        AdController.showAd("banner_main", widget, object : AdEventListener4 {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                shown = adData
                // Each event records the script name, the network name and the ad unit id of the
                // view that was handed over.
                events += "loaded:$scriptName:$adNetworkName:${(adData.loadedAd as DortaLorAdView).adUnitId}"
            }
            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "loadFail:${error.code}" }
            override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) { events += "showFail:${error.code}" }
            override fun onAdImpression(scriptName: String, adNetworkName: String) { events += "impression:$scriptName:$adNetworkName" }
        }, false, true)
        waitUntil { events.isNotEmpty() }
        // Exactly one event: the cached house banner was delivered, with no load or show failure
        // before it.
        assertEquals(listOf("loaded:banner_main:ik:house_banner"), events)
        // The view's own impression reaches the show's listener.
        (shown!!.loadedAd as DortaLorAdView).adListener!!.onAdImpression("banner-1")
        assertEquals("impression:banner_main:ik", events.last())
    }
}
