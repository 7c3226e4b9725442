package io.tormera.sdk

import android.app.Application
import android.os.Looper
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.click
import com.music.mp3.audio.musicplayer.presentation.drawPng
import com.music.mp3.audio.musicplayer.presentation.openClaimScreen
import com.music.mp3.audio.musicplayer.presentation.preloadAppSheet
import com.music.mp3.audio.musicplayer.presentation.startSdkOnWifi
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * A reward given offline has its app's store page (its reward-click page) preloaded in a web
     * view; Claim on the claim screen shows that page as the app sheet over the screen, and
     * closing the sheet claims the reward and closes the screen.
     */
    @Test
    fun claimShowsTheRewardsAppSheetAndItsCloseClaims() {
        startSdkOnWifi { server ->
            val webView = preloadAppSheet(server.url + "store/spacegame")
            val screen = openClaimScreen()
            repeat(10) { idle() }
            click(screen.window.decorView, tag = "claimRewardButton")
            awaitTrue { webView.parent != null }
            drawPng(screen.window.decorView, File("target/app-sheet.png"))

            click(screen.window.decorView, text = "Close")
            awaitTrue { screen.isFinishing }
            assertEquals(listOf(true), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
        }
    }
}
