/*
 * Stores a mediation config JSON in PrefsStore, runs AppInitializer.start and polls until both
 * AdRegistration and BigoAdSdk are configured. It then checks what was registered. All three names
 * in the config reach AdManager.maxConfigs. The aps entry's appKey goes to AdRegistration with the
 * MAX network, and the bigo entry's padded appKey becomes the app id.
 */
package com.dortalor.sdk.ik_sdk.ad

import android.app.Application
import android.os.Looper
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.bigo.ads.BigoAdSdk

/** The SDK's start registers the mediation networks of the stored mediation config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdNetworkInitializerTest {
    @Test
    fun startRegistersApsAndBigoFromTheStoredMediationConfig() {
        val app = RuntimeEnvironment.getApplication()
        // PrefsStore must be initialized before the config string is written to it.
        PrefsStore.init(app)
        PrefsStore.putString(
            "aws_mediation_config",
            """[{"name":"aps","appKey":"aps-key","inter":"inter-slot"},{"name":"bigo","appKey":" bigo-id "},{"name":"other"}]""",
        )
        val scope = CoroutineScope(SupervisorJob())
        // With Dispatchers.Unconfined, start begins on the test thread and runs until it first
        // suspends; the rest continues wherever it resumes.
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms until both networks are configured, or until 10 000 ms
        // have passed.
        while ((AdRegistration.adNetworkInfo == null || BigoAdSdk.config == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The entry named other has no keys and is still kept in the list.
        assertEquals(listOf("aps", "bigo", "other"), AdManager.maxConfigs?.map { it.name })
        assertTrue(AdManager.isApsEnabled())
        assertEquals("aps-key", AdRegistration.appKey)
        assertEquals(DTBAdNetwork.MAX, AdRegistration.adNetworkInfo?.adNetwork)
        // The Bigo app id is trimmed.
        assertEquals("bigo-id", BigoAdSdk.config?.appId)
    }
}
