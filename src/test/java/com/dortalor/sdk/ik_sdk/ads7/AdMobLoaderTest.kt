package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.admanager.WebAdHost
import com.dortalor.sdk.ik_sdk.admanager.showInterstitialAd
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads5.InterstitialEventTracker
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMobLoaderTest {
    private val events = mutableListOf<String>()
    private val listener = object : AdDismissListener {
        override fun onShowStarted(index: Int) { events += "showed" }
        override fun onAdDismiss() { events += "dismissed" }
        override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
    }

    /** Preloads [network]'s unit through the interstitial format; the load's callbacks come on the main looper. */
    private fun preload(network: String): Boolean {
        val result = CoroutineScope(Dispatchers.Default).async {
            AdManager.preload(this, IKAdapterDto(network, 1, listOf(IKAdUnitDto(" inter-unit ", 2)), true))
        }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) return result.getCompleted()
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun interstitialFormatPreloadsEachNetworksUnitAndShowsItOnce() {
        AppContextProvider.set(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracker = InterstitialEventTracker(Ref.ObjectRef(), listener, false, false, activity)

        assertTrue(preload("admob"))
        val adMob = AdManager.adMobAd as AdMobLoader
        assertEquals("inter-unit", (adMob.loadedAds.single().loadedAd as InterstitialAd).adUnitId)
        runBlocking { adMob.showInterstitialAd(tracker, "inter_main", "script", activity) }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { adMob.showInterstitialAd(tracker, "inter_main", "script", activity) }
        assertEquals(listOf("showed", "dismissed", "failed ${IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code}"), events)

        events.clear()
        assertTrue(preload("ad_manager"))
        val adManager = AdManager.adManagerAd as WebAdHost
        assertTrue(adManager.loadedAds.single().loadedAd is AdManagerInterstitialAd)
        runBlocking { adManager.showInterstitialAd(tracker, "inter_main", "script", activity) }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "dismissed"), events)
    }
}
