/*
 * Starts the whole SDK through AppInitializer against a local TormeraAdServer and checks what
 * reaches TormeraAds. The first test checks that TormeraAds is initialized with the app key from
 * the remote config, and that the same key is the apikey header of the manifest request. The
 * second checks that its event tracker holds an initialize_attempt event. Both run the start on an
 * unconfined coroutine in a SupervisorJob scope and poll the main looper for up to 15 s.
 */
package com.dortalor.sdk.ik_sdk.tormera

import android.app.Application
import android.os.Looper
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import core.SdkConfig
import io.tormera.sdk.TormeraAds
import io.tormera.server.TormeraAdServer
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TormeraStartTest {
    /** The remote config's interstitial waterfall lists Tormera with its app key: the SDK's start starts Tormera with it. */
    @Test
    fun theSdkStartStartsTormeraWithTheConfigsAppKey() {
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            // SupervisorJob keeps a failing child of the start from cancelling the scope's other
            // children.
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(Dispatchers.Unconfined) { AppInitializer(RuntimeEnvironment.getApplication()).start(scope) }
            val deadline = System.currentTimeMillis() + 15_000
            while (!TormeraAds.isInitialized && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(TormeraAds.isInitialized)
            assertEquals("tormera-app-key", TormeraAds.apiKey)
            // single also requires that the manifest was requested exactly once.
            assertEquals("tormera-app-key", server.requests.single { it.path == "/api/v1/manifest/" }.headers["apikey"])
        }
    }

    /** The SDK's start has Tormera's start save its initialize attempt into Tormera's event table. */
    @Test
    fun tormerasStartSavesItsInitializeAttempt() {
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(Dispatchers.Unconfined) { AppInitializer(RuntimeEnvironment.getApplication()).start(scope) }
            val deadline = System.currentTimeMillis() + 15_000
            // Reread on every pass; eventTracker may still be null, and orEmpty turns that into an
            // empty list of names.
            var names = emptyList<String>()
            while ("initialize_attempt" !in names && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                names = TormeraAds.eventTracker?.let { runBlocking { it.loadStorables() } }.orEmpty().map { it.name }
            }
            assertTrue("initialize_attempt" in names)
        }
    }
}
