/*
 * Copies the test resource tree into a temporary folder, turns on the automatic app sheet in the
 * copied manifest and starts the SDK on that tree. It preloads the store page web view and opens
 * the claim screen without tapping Claim. It then waits for the web view to be attached, closes
 * the sheet and checks that the stored reward is claimed.
 */
package io.tormera.sdk

import android.app.Application
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.click
import com.music.mp3.audio.musicplayer.presentation.openClaimScreen
import com.music.mp3.audio.musicplayer.presentation.preloadAppSheet
import com.music.mp3.audio.musicplayer.presentation.startSdkOnWifi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoAppSheetTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * With the manifest's automatic app sheet on, the claim screen shows the reward's preloaded app
     * sheet by itself once its delay ran out (AutoClaimAction, the screen's reset); the sheet's
     * close claims the reward and closes the screen.
     */
    @Test
    fun theAutomaticAppSheetShowsWithoutATapAndItsCloseClaims() {
        val root = folder.root
        // Editing a copy leaves the shared resources that other tests read unchanged.
        File("src/test/resources/tormera").copyRecursively(root)
        val manifest = File(root, "api/v1/manifest.json")
        // The replace needs the exact text "offline_appsheet_enabled": true in the manifest and
        // inserts the two automatic-sheet keys after it, with a delay of 1. If that text is
        // absent, nothing changes and the sheet stays manual.
        manifest.writeText(manifest.readText().replace("\"offline_appsheet_enabled\": true",
            "\"offline_appsheet_enabled\": true, \"claim_reward_automatic_appsheet_enabled\": true, \"claim_reward_automatic_appsheet_delay\": 1"))
        startSdkOnWifi(root) { server ->
            val webView = preloadAppSheet(server.url + "store/spacegame")
            val screen = openClaimScreen()
            // The web view gaining a parent means it was put into the screen's view tree; no click
            // came before this, so the sheet appeared by itself.
            awaitTrue { webView.parent != null }

            click(screen.window.decorView, text = "Close")
            awaitTrue { screen.isFinishing }
            assertEquals(listOf(true), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
        }
    }
}
