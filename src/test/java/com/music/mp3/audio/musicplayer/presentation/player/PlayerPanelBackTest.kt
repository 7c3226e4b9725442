/*
 * Opens album detail from the started library before any song is queued. Playback then starts, so
 * the player panel and its pages are created while that screen is open. A single back press must
 * then take navigation back to home. The queue getter fetches the PlayQueueManager again from the
 * current app's component on each use.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import androidx.core.os.bundleOf
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** Back over the running app, with the player panel made while a screen was open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class PlayerPanelBackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val queue get() = ((RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent()
        as AppSingletonComponent).playQueueManager.get() as PlayQueueManager

    /**
     * Queues one song at index 0. Its location is a fixed path.
     */
    private fun play() = queue.setQueue(listOf(Song(location = "/m/a.mp3", title = "Harbour", duration = 200_000, artUri = "")), 0, false, 0)

    @Test
    fun `back leaves a screen that was open when playback first started`() {
        val home = startLibrary(tmp.newFolder("storage"), "Harbour")
        val activity = home.requireActivity()
        // Navigation comes before play(), which is the order this test is about.
        home.go<AlbumDetailFragment>(R.id.action_albumFragment_to_albumDetailFragment, bundleOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to "Coastline"))

        play()
        // The player panel shows, and its pages (the lyric page last) are made.
        awaitTrue { fragments(activity.supportFragmentManager).any { it is LyricFragment && it.view != null } }
        // The back press goes through the activity's dispatcher, so every registered back callback
        // can take it.
        activity.onBackPressedDispatcher.onBackPressed()

        // Only the destination is checked, not the panel's state.
        awaitTrue { home.navController.currentDestination?.id == R.id.homeFragment }
    }
}
