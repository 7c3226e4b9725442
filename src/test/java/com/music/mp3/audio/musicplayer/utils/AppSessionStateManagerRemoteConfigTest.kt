/*
 * Checks that the first remote config emitted by AppSessionStateManager.getRemoteConfig carries
 * the ad-gate counts and also publishes them on the manager's session, mini-player and play-music
 * flows. The test initializes the ad SDK controller with the application, collects one value on an
 * Unconfined coroutine, then pumps the Robolectric main looper until the collection finishes or
 * five seconds pass, and asserts on the stored values afterwards.
 */
package com.music.mp3.audio.musicplayer.utils

import android.app.Application
import android.os.Looper
import app.ads.AdSdkHolder
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSessionStateManagerRemoteConfigTest {
    /** The splash collects getRemoteConfig(); the fetched values set the app's ad gates. */
    @Test
    fun fetchedRemoteConfigSetsTheAdGates() {
        AdSdkHolder.controller.initConfig(RuntimeEnvironment.getApplication())
        val manager = AppSessionStateManager(Moshi.Builder().build())
        var config: DataConfig? = null
        var done = false
        // Dispatchers.Unconfined starts the collector right here on the test thread, and after it
        // suspends it resumes on whatever thread resumes it, so done can be set while the loop
        // below is still polling.
        CoroutineScope(Dispatchers.Unconfined).launch {
            config = manager.getRemoteConfig().first()
            done = true
        }
        val deadline = System.currentTimeMillis() + 5_000
        // Work posted to the main looper only runs when the paused Robolectric looper is idled, so
        // the wait idles it every 20 ms. If five seconds pass first, config is still null and the
        // !! below throws.
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(3, config!!.timesChangeSongsToShowBanner)
        assertEquals(3, manager.userSessionFlow.value!!.timesChangeHomeTabToShowInter)
        assertEquals(2, manager.interMusicPlayerFlow.value!!.timesOpenMiniPlayerToShowInter)
        assertEquals(2, manager.interPlayMusic.value!!.timesCloseMiniPlayerToShowInter)
    }
}
