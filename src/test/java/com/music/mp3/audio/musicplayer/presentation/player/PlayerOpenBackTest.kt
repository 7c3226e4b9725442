/*
 * Checks back presses while the player panel is open over an album detail screen. The first back
 * must close the panel and keep album detail, and the second must return to home. The song is
 * queued and the panel's lyric page is waited for before navigating, so the panel and its pages
 * exist before album detail opens.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import androidx.core.os.bundleOf
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** Back with the player open over a screen made after the player's pages (a class of its own: one app start per JVM after playback). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class PlayerOpenBackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `back with the player open closes the player first, then leaves the screen`() {
        // startLibrary gives back the home fragment, which holds the navController the test
        // checks.
        val home = startLibrary(tmp.newFolder("storage"), "Harbour")
        // The cast fails if home is not hosted inside MainContainerFragment.
        val main = home.parentFragment as MainContainerFragment
        ((RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent).playQueueManager.get()
            .let { it as PlayQueueManager }.setQueue(listOf(Song(location = "/m/a.mp3", title = "Harbour", duration = 200_000, artUri = "")), 0, false, 0)
        // Looks two levels down: first for sliding panels among main's children, then for a lyric
        // page among each panel's children.
        awaitTrue {
            main.childFragmentManager.fragments.filterIsInstance<SlidingPanelMusicFragment>()
                .flatMap { it.childFragmentManager.fragments }.any { it is LyricFragment && it.view != null }
        }
        // Opens album detail for "Coastline", passing the name under the key the destination
        // reads.
        home.go<AlbumDetailFragment>(R.id.action_albumFragment_to_albumDetailFragment, bundleOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to "Coastline"))
        // openMiniPlayer is called on each pass until the panel reports itself expanded.
        awaitTrue { main.openMiniPlayer(); main.isPanelExpanded }

        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Waits for either effect of the back press, a collapsed panel or a changed destination.
        // The assertion after it tells which one happened, so a wrong result fails at once instead
        // of waiting.
        awaitTrue { !main.isPanelExpanded || home.navController.currentDestination?.id != R.id.albumDetailFragment }
        assertEquals(R.id.albumDetailFragment, home.navController.currentDestination?.id)
        // With the panel closed, this back press must pop album detail and reach home.
        home.requireActivity().onBackPressedDispatcher.onBackPressed()
        awaitTrue { home.navController.currentDestination?.id == R.id.homeFragment }
    }
}
