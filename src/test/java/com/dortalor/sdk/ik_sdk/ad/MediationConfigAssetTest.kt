package com.dortalor.sdk.ik_sdk.ad

import android.Manifest
import com.amazon.device.ads.AdRegistration
import com.dortalor.sdk.ik_sdk.prefs.StringPrefReader
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.bigo.ads.BigoAdSdk

/** The remote config that the app's start fetches names the mediation networks that the SDK's start starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class MediationConfigAssetTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theFetchedMediationConfigStartsApsAndBigo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
        startApp(tmp.newFolder("storage"))
        // The fetch stores the config; the SDK's start (this one, if the fetch came first, else the next) reads it.
        awaitTrue { runBlocking { StringPrefReader("aws_mediation_config").read() }.isNotEmpty() }
        runBlocking { AdNetworkInitializer(app).initialize() }

        assertEquals(listOf("aps", "bigo"), AdManager.maxConfigs?.map { it.name })
        assertEquals("aps-app-key", AdRegistration.appKey)
        assertEquals("bigo-app-id", BigoAdSdk.config?.appId)
    }
}
