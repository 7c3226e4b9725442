package io.tormera.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.drawPng
import com.music.mp3.audio.musicplayer.presentation.semantics
import com.music.mp3.audio.musicplayer.presentation.spaceGameReward
import com.music.mp3.audio.musicplayer.presentation.startSdkOnWifi
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun click(view: View, text: String? = null, tag: String? = null) = semantics(view).first {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag &&
            (text == null || it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == text) &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * A reward given offline has its app's store page (its reward-click page) preloaded in a web
     * view; Claim on the claim screen shows that page as the app sheet over the screen, and
     * closing the sheet claims the reward and closes the screen.
     */
    @Test
    fun claimShowsTheRewardsAppSheetAndItsCloseClaims() {
        startSdkOnWifi { server ->
            val page = server.url + "store/spacegame"
            runBlocking { TormeraAds.rewardManager!!.submitReward(spaceGameReward(page)) }

            // The sheet's web view loads the store page; it is ready once the page finished.
            val sheet = TormeraAds.appSheetDisplayController!!
            var webView: WebView? = null
            awaitTrue { webView = sheet.cache["com.example.spacegame"]?.appSheet?.webView; webView != null }
            assertEquals(page, shadowOf(webView).lastLoadedUrl)
            shadowOf(webView).webViewClient.onPageFinished(webView, page)
            awaitTrue { sheet.cache["com.example.spacegame"]!!.appSheet.renderState == LoadState.LOADED }

            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            TormeraAds.claimRewards(host, TormeraRewardListener(null))
            var intent = shadowOf(host).nextStartedActivity
            awaitTrue { intent = intent ?: shadowOf(host).nextStartedActivity; intent != null }
            val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
            repeat(10) { idle() }
            click(screen.window.decorView, tag = "claimRewardButton")
            awaitTrue { webView!!.parent != null }
            drawPng(screen.window.decorView, File("target/app-sheet.png"))

            click(screen.window.decorView, text = "Close")
            awaitTrue { screen.isFinishing }
            assertEquals(listOf(true), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
        }
    }
}
