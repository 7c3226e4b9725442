package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitAdsCoroutineTest {
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app sets the user's property type: the config is fetched again and the property's interstitial config saved. */
    @Test
    fun aUserPropertyFetchesTheConfigAgainForItsAdConfig() {
        val app = RuntimeEnvironment.getApplication()
        AdSdkHolder.controller.initConfig(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("prod_data_inter_abc_200" to """{"label":"abc_200","data":[{"screenName":"home","adFormat":"inter","enable":true}]}"""),
        )
        AdSdkHolder.controller.initAdsConfig(app)
        // The start's loaders have saved its interstitial config (the property was not set yet).
        val db = Executors.newSingleThreadExecutor()
        waitFor { db.submit<Any?> { RemoteConfigRepository.dao()?.getSDKInter() }.get() != null }
        assertEquals(null, ConfigCache.prodInterConfig.second)
        // The loaders run again only once the start's run of them has ended (FetchCompleteHandler)
        // and when the last fetch was more than 30 seconds ago.
        waitFor { !RemoteConfigManager.onFetchConfig }
        AppConfigHolder.lastFetchTime = 0L

        AdSdkHolder.setUserProperty("abc", "200")
        fun saved() = (ConfigCache.prodInterConfig.second as? IKSdkProdInterDto)?.label
        waitFor { saved() == "abc_200" }
        assertEquals("abc_200", PrefsStore.preferences!!.getString("iksdk_user_property_type", null))
        assertEquals("abc_200", saved())
    }
}
