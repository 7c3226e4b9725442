/*
 * Checks that starting the ads config reads the saved first-ad settings. A first-ad record with
 * format "inter" and disableAd true is inserted after initConfig. initAdsConfig must then set the
 * controller's firstAdsType and disableFirstAd to match.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import android.app.Application
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstAdTypeActionTest {
    @Test
    fun theSdkStartTakesTheFirstAdTypeFromTheSavedFirstAdConfig() {
        val app = RuntimeEnvironment.getApplication()
        val controller = AdSdkHolder.controller
        controller.initConfig(app)
        // The insert runs on Dispatchers.IO and blocks the test until it finishes, so the record
        // exists before initAdsConfig reads it.
        runBlocking(Dispatchers.IO) {
            RemoteConfigRepository.dao()!!.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "inter", disableAd = true))
        }
        controller.initAdsConfig(app)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds with plain sleeps and no looper idling; the assertion then
        // checks both fields together.
        while (controller.firstAdsType != "inter" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(controller.firstAdsType == "inter" && controller.disableFirstAd)
    }
}
