/*
 * Passes ConfigUpdate objects to RemoteConfigManager.applyUpdate and checks that each updated
 * key's value is persisted: sdk_data_inter to the database's interstitial config, and
 * key_cmp_request_enable to PrefsStore. Each test first runs initConfig and fetchAndActivate, then
 * polls for up to 5 seconds. The loops only sleep and never idle the main looper, so the saves
 * must complete without it.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import android.app.Application
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigUpdateHandlerTest {
    /**
     * One executor serves the test's deletes and reads, so database calls run in submission order
     * and off the test thread.
     */
    private val db = Executors.newSingleThreadExecutor()

    private fun savedInter() = db.submit<IKSdkInterDto?> { RemoteConfigRepository.dao()?.getSDKInter() }.get()

    @Test
    fun anUpdateOfAnAdConfigKeySavesItsNewValue() {
        AdController().initConfig(RuntimeEnvironment.getApplication())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Deleted and checked for null first, so a later non-null read can only come from the
        // update.
        db.submit { RemoteConfigRepository.dao()?.deleteAllSDKInter() }.get()
        assertNull(savedInter())

        // The last fetch was more than 30 seconds ago, so the update runs every loader of its keys.
        AppConfigHolder.lastFetchTime = 0L
        RemoteConfigManager.applyUpdate(ConfigUpdate(setOf("sdk_data_inter")))

        val deadline = System.currentTimeMillis() + 5_000
        while (savedInter() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val inter = savedInter()!!
        // The value saved after the update has label inter and admob as its first adapter's
        // network.
        assertEquals("inter", inter.label)
        assertEquals("admob", inter.adapters!!.first().adNetwork)
    }

    @Test
    fun anUpdateOfTheCmpRequestKeyStoresItsNewValue() {
        AdController().initConfig(RuntimeEnvironment.getApplication())
        // The default is set to true so that the key reads true after activation. The stored
        // preference defaults to false below, so only a written true ends the loop.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("key_cmp_request_enable" to true))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        RemoteConfigManager.applyUpdate(ConfigUpdate(setOf("key_cmp_request_enable")))

        fun stored() = PrefsStore.preferences?.getBoolean("cmp_config_request_enable", false) == true
        val deadline = System.currentTimeMillis() + 5_000
        while (!stored() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(stored())
    }
}
