/*
 * Walks the expanded player's menu chain. The song is taken from the database, queued, and the
 * panel is expanded. Its more-options button opens PlaySongMoreOptionBottomSheet, whose detail
 * button opens SongDetailBottomSheet. That sheet's edit button must navigate to songEditFragment
 * and collapse the panel. Each sheet is found in the panel's child fragment manager, and each tap
 * waits until the fragment before it has a view.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import android.view.View
import android.widget.TextView
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** The open player's more options > Song details shows the playing song, and its Edit opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
class PlayerSongDetailTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `the player's song details show the playing song and Edit opens it over the closed player`() {
        // startLibrary gives back home with one song in the database.
        val home = startLibrary(tmp.newFolder("storage"), "Harbour")
        val main = home.parentFragment as MainContainerFragment
        // The location comes from the single database row, so the queued song points at a stored
        // song. Only the location and title are given.
        val location = runBlocking { database().songsDao().getSongs() }.single().location
        ((RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent).playQueueManager.get()
            .let { it as PlayQueueManager }.setQueue(listOf(Song(location = location, title = "Harbour")), 0, false, 0)
        var panel: SlidingPanelMusicFragment? = null
        awaitTrue {
            // Only a panel whose view exists is taken.
            panel = main.childFragmentManager.fragments.filterIsInstance<SlidingPanelMusicFragment>().firstOrNull { it.view != null }
            // openMiniPlayer is called on every pass, since the panel may not exist or be ready on
            // the first ones.
            main.openMiniPlayer()
            // The panel's view model must also hold a current song before the options are opened,
            // since the details shown come from the playing song.
            panel != null && main.isPanelExpanded && panel!!.playerViewModel.currentSong.value != null
        }

        // Views are found by id inside the panel's view; !! fails if the id is not there.
        tap(panel!!.requireView().findViewById<View>(R.id.btnOptionMore)!!)
        var options: PlaySongMoreOptionBottomSheet? = null
        // The options sheet is a child of the panel, not of the activity.
        awaitTrue { options = panel!!.childFragmentManager.fragments.filterIsInstance<PlaySongMoreOptionBottomSheet>().firstOrNull { it.view != null }; options != null }
        tap(options!!.requireView().findViewById<View>(R.id.btnDetail)!!)
        var details: SongDetailBottomSheet? = null
        awaitTrue {
            details = panel!!.childFragmentManager.fragments.filterIsInstance<SongDetailBottomSheet>().firstOrNull { it.view != null }
            // Waiting for the name "Harbour", not just a view, proves the sheet is bound to the
            // playing song.
            details?.view?.findViewById<TextView>(R.id.tvNameSong)?.text?.toString() == "Harbour"
        }

        tap(details!!.requireView().findViewById<View>(R.id.btnEdit)!!)
        // Both must hold: navigation reached the edit screen, and the panel is no longer expanded.
        awaitTrue { home.navController.currentDestination?.id == R.id.songEditFragment && !main.isPanelExpanded }
    }
}
