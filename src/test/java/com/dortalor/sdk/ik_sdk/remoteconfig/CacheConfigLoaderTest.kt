package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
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
class CacheConfigLoaderTest {
    /**
     * The last run cached an ad config that is older than its cache time: the SDK's start fetches
     * the config again, and the refresh's listener resets the cache time.
     */
    @Test
    fun anOldCachedConfigIsFetchedAgainAtTheStart() {
        val app = RuntimeEnvironment.getApplication()
        AdSdkHolder.controller.initConfig(app)
        PrefsStore.putString("cache_ads_dto", """{"cacheTime":60,"forgeUpdate":false}""")
        PrefsStore.putLong("cache_ads_time", System.currentTimeMillis() - 120_000L)
        AdSdkHolder.controller.initAdsConfig(app)
        fun cacheTime() = PrefsStore.preferences!!.getLong("cache_ads_time", 0L)
        val deadline = System.currentTimeMillis() + 5_000
        while (cacheTime() != -1L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(-1L, cacheTime())
        assertTrue(RemoteConfigManager.listeners.none { it is RemoteConfigListener })
    }
}
