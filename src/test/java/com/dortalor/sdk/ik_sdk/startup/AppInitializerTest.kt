/*
 * Starts AppInitializer in three tests and polls until a side effect of the start appears. The
 * three effects are: every listed SDK singleton initialized with inter_main fetched, the Adjust
 * config logged under the IKSdk tag, and a stored house-ads server URL copied into
 * ApiManager.baseUrl. Each test launches start with Dispatchers.Unconfined in a SupervisorJob
 * scope, then idles the main looper every 20 ms for up to 10 seconds.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import android.os.Looper
import app.mapping.SharedPreferencesHolder
import com.dortalor.sdk.ads.ApiManager
import com.dortalor.sdk.ads.PreferenceStoreHolder
import com.dortalor.sdk.ads.PreferencesStore
import com.dortalor.sdk.ik_sdk.ad.AdManager
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInitializerTest {
    @Test
    fun startRunsEveryStartTaskAndFetchesTheRemoteConfig() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        val deadline = System.currentTimeMillis() + 10_000
        // All seven conditions must hold at once; inter_main appearing in configValues shows that
        // the remote config values have arrived.
        fun started() = MobileAds.isInitialized() && AdManager.isInitialized &&
            AppContextProvider.getContext() != null && SharedPreferencesHolder.preferences != null &&
            PrefsStore.preferences != null && RemoteConfigRepository.dao() != null &&
            RemoteConfigManager.configValues.containsKey("inter_main")
        while (!started() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(started())
    }

    @Test
    fun startHandsTheSdkAdjustConfigToAdjust() {
        // Cleared first, so only this start's log lines are searched.
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        // Keeps only messages beginning with [AdjustConfig]; the assertion then needs the exact
        // token and environment line among them.
        fun adjustLogs() = ShadowLog.getLogsForTag("IKSdk").map { it.msg }
            .filter { it.startsWith("[AdjustConfig]") }
        val deadline = System.currentTimeMillis() + 10_000
        while (adjustLogs().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(adjustLogs().contains("[AdjustConfig] token = YourAppToken new, environment = sandbox"))
    }

    @Test
    fun startTakesTheHouseAdsStoredServerUrl() {
        val app = RuntimeEnvironment.getApplication()
        // The preference store is created and the URL saved before the start, so the start has a
        // stored value to read.
        PreferenceStoreHolder.create(app)
        runBlocking { PreferencesStore.saveValue("https://house-ads.test/") }
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        val deadline = System.currentTimeMillis() + 10_000
        while (ApiManager.baseUrl != "https://house-ads.test/" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("https://house-ads.test/", ApiManager.baseUrl)
    }
}
