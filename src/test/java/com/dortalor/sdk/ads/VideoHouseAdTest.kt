/*
 * Runs a video house ad from bid to close under Robolectric. AdResponseCallback turns a bid
 * carrying VAST XML into an ad loaded on a FullScreenAdShower. Showing it starts the ad activity,
 * whose AdFragment hands the chosen media file to the player. The VAST offers three media files,
 * and the test expects the screen-sized video one to play, a playback failure to report a show
 * failure and reveal the close button, and back to dismiss the ad and finish the screen.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.music.mp3.audio.musicplayer.presentation.connect
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoHouseAdTest {
    // ExoPlayer's playback thread waits on the paused clock: each round moves it on.
    private fun waitUntil(done: () -> Boolean) {
        // Gives up after 15 000 ms without failing; the assertions after each wait report what did
        // not happen.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Moves the paused main-looper clock on by 20 ms and runs whatever falls due, then
            // sleeps so that background threads get real time too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aVideoBidPlaysTheMediaPickedForTheScreenAndCanBeClosedWhenItFails() {
        val app = RuntimeEnvironment.getApplication()
        // The VAST preload needs a network.
        connect(app)
        val metrics = app.resources.displayMetrics
        // Uses the display size in pixels, so the second and third media files match the screen
        // exactly.
        val size = """width="${metrics.widthPixels}" height="${metrics.heightPixels}""""
        // Not a video the player can read: playing it fails.
        val near = "data:video/mp4;base64,AAAAAAAA"
        // The candidates are a video/mp4 file far larger than the screen, a screen-sized file that
        // is not a video type, and a screen-sized video/mp4 file pointing at near; the player
        // check further down expects near.
        val vast = """<VAST version="3.0"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>
            <MediaFile type="video/mp4" width="4000" height="3000" delivery="progressive">https://media.example/big.mp4</MediaFile>
            <MediaFile type="application/javascript" $size>https://media.example/vpaid.js</MediaFile>
            <MediaFile type="video/mp4" $size delivery="progressive">$near</MediaFile>
            </MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"""

        val loader = FullScreenAdShower()
        // Stays null until the callback resumes the coroutine, which is what waitUntil polls for.
        var loaded: Boolean? = null
        // Dispatchers.Main runs on the Robolectric main looper, so this coroutine advances only
        // while waitUntil idles that looper.
        CoroutineScope(Dispatchers.Main).launch {
            loaded = suspendCancellableCoroutine { continuation ->
                AdResponseCallback(app, DortaLorAdFormat.INTERSTITIAL, loader, continuation)
                    .onAdLoaded(DortaLorAdResponse(DortaLorAdResponse.Data("video-1", vast, 2.0, "video", "house")))
            }
        }
        waitUntil { loaded != null }
        // Compares strings so that a failed load prints the loader's last error message instead of
        // a bare boolean mismatch.
        assertEquals("loaded", if (loaded == true) "loaded" else loader.lastError.message)
        // single() also asserts that exactly one ad was cached by the load.
        val ad = loader.ads.single()
        assertEquals("video", ad.adType)

        // Callbacks can arrive from the player's thread while the test thread reads the list.
        val events = CopyOnWriteArrayList<String>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        loader.showFullScreenAd(host, ad, object : DortaLorAdFullScreenCallback {
            override fun onAdShowed() { events += "showed" }
            override fun onAdImpression(adId: String) { events += "impression" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdFailedToShow(error: DortaLorAdError) { events += "show failed" }
        })
        // Robolectric only records the intent that the host started, so the ad activity is built
        // from that intent here.
        val screen = Robolectric.buildActivity(DortaLorAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val video = screen.supportFragmentManager.findFragmentByTag(AdFragment::class.java.name) as AdFragment
        // The URI the player holds is near, not the oversized mp4 and not the script file.
        assertEquals(near, video.binding.value.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString())

        waitUntil { "show failed" in events }
        assertEquals(listOf("showed", "show failed"), events)
        // After the failure the close button is visible, so the user can still leave the failed
        // ad.
        assertEquals(View.VISIBLE, video.binding.value.interIKAdClose.visibility)
        // Back is what dismisses the ad: dismissed is the only event it adds, and the screen then
        // finishes.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("showed", "show failed", "dismissed"), events)
        assertTrue(screen.isFinishing)
    }
}
