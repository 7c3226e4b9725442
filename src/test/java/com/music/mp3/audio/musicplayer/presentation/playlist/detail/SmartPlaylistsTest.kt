/*
 * Seeds four songs through the library start helper, then edits their favourite flag, play count
 * and last-played time directly in the DAO. A local open helper navigates from home to the option
 * detail screen for one smart playlist, reads the titles from the list's adapter and pops back.
 * The three checks therefore run one after another from the same home screen. The expected lists
 * follow from the times and counts set here.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.playlist.MenuOptionIndex
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The smart playlists, reached from home, list the songs that their queries pick, in their order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class SmartPlaylistsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `favourites, recently played (last 7 days, latest first) and most played (most first) pick their songs`() {
        val home = startLibrary(tmp.newFolder("storage"), "Harbour", "Pier", "Dunes", "Reef")
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        runBlocking {
            val songs = database().songsDao()
            // Songs keyed by title, read back with the ids the database gave them.
            val byTitle = songs.getSongs().associateBy { it.title }
            // Harbour: favourite, 1 play, a day ago. Pier: 5 plays, ten days ago. Dunes: an hour
            // ago (3,600,000 ms). Reef is left as loaded.
            songs.updateListSong(listOf(
                byTitle.getValue("Harbour").copy(favourite = true, playCount = 1, lastPlayed = Date(now - day)),
                byTitle.getValue("Pier").copy(playCount = 5, lastPlayed = Date(now - 10 * day)),
                byTitle.getValue("Dunes").copy(lastPlayed = Date(now - 3600_000)),
            ))
        }
        // Waits until the update shows in the favourites flow before any screen opens.
        awaitTrue { runBlocking { database().songsDao().getAllFavourites().first() }.map { it.title } == listOf("Harbour") }

        fun open(option: MenuOptionIndex): List<String> {
            // The list kind travels in the bundle under PLAYLIST_TO_DETAIL_PLAYLIST.
            val screen = home.go<Fragment>(R.id.action_mainContainerFragment_to_playlistOptionDetailFragment,
                bundleOf("PLAYLIST_TO_DETAIL_PLAYLIST" to PlayListOption(option, 0)))
            val list = screen.requireView().findViewById<RecyclerView>(R.id.rcvPlaylistDetail)!!
            var titles = emptyList<String>()
            // Titles come from the adapter's current list rather than from views, so rows off
            // screen count too; polling stops at the first non-empty list.
            awaitTrue { titles = (list.adapter as TrackSelectionAdapter<*, *>).currentList.map { (it as Song).title }; titles.isNotEmpty() }
            // Returns to home, so the next call navigates by the same action.
            home.navController.popBackStack()
            return titles
        }
        assertEquals(listOf("Harbour"), open(MenuOptionIndex.MY_FAVORITE))
        // Dunes (1 hour ago) comes before Harbour (1 day); Pier, at 10 days, is outside the 7
        // days, and Reef was never given a time.
        assertEquals(listOf("Dunes", "Harbour"), open(MenuOptionIndex.RECENT_PLAYED))
        // Pier's 5 plays come before Harbour's 1; Dunes and Reef were given no play count here and
        // are absent.
        assertEquals(listOf("Pier", "Harbour"), open(MenuOptionIndex.MOST_PLAYED))
    }
}
