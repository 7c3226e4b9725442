/*
 * Checks that starting the SDK with a cache_config default stores that JSON under cache_ads_dto in
 * PrefsStore, together with a timestamp under cache_ads_time. initConfig runs before
 * initAdsConfig, and the wait loop idles the main looper until both values appear or 5 seconds
 * pass.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheConfigFetcherTest {
    /** The start's fetch stores the config's cached ad config and its time, which the next start checks. */
    @Test
    fun theFetchedCacheConfigIsStoredWithItsTime() {
        val app = RuntimeEnvironment.getApplication()
        val cacheConfig = """{"cacheTime":3600,"forgeUpdate":false}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("cache_config" to cacheConfig))
        // Taken before the start, so any time written by the fetch is at least this value.
        val before = System.currentTimeMillis()
        AdSdkHolder.controller.initConfig(app)
        AdSdkHolder.controller.initAdsConfig(app)
        fun stored() = PrefsStore.preferences!!.getString("cache_ads_dto", "")
        // The -1 default for a missing key is below any real time, so the loop keeps waiting until
        // a time has been written.
        fun time() = PrefsStore.preferences!!.getLong("cache_ads_time", -1L)
        val deadline = System.currentTimeMillis() + 5_000
        // Both conditions must hold: the stored JSON equals the default exactly, and the stored
        // time is not older than before.
        while ((stored() != cacheConfig || time() < before) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(cacheConfig, stored())
        assertTrue(time() >= before)
    }
}
