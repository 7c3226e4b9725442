/*
 * Adds songs to a playlist from multi-select in the full app. The library holds three songs, and a
 * Road trip playlist is inserted straight into the database. Harbour and Dunes are ticked, then
 * Road trip is picked in the add-to-playlist sheet. The test polls the playlist's songs in the
 * database until they are exactly Dunes and Harbour.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import android.view.View
import androidx.fragment.app.Fragment
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.row
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Multi-select, opened from home: the songs ticked there go together into the playlist picked in the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class SelectSongsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `two ticked songs are added to the chosen playlist`() {
        val home = startLibrary(tmp.newFolder("storage"), "Harbour", "Pier", "Dunes")
        // The playlist is inserted before multi-select opens, so the sheet can list it; the
        // returned id is used to read its songs.
        val id = runBlocking { database().playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L)) }
        val select = home.go<Fragment>(R.id.action_homeFragment_to_selectSongDetailFragment)

        tap(row(select, R.id.rcvSearch, R.id.tvNameSong, "Harbour"))
        tap(row(select, R.id.rcvSearch, R.id.tvNameSong, "Dunes"))
        // The option bar holding the add-to-playlist action shows only once a song is ticked.
        awaitTrue { select.requireView().findViewById<View>(R.id.llOption)!!.visibility == View.VISIBLE }
        tap(select.requireView().findViewById<View>(R.id.tvAddToPlaylist)!!)
        var sheet: Fragment? = null
        // The sheet is found by its tag and is tapped only after its view exists.
        awaitTrue { sheet = select.childFragmentManager.findFragmentByTag("AddToPlaylistBottomSheet"); sheet?.view != null }
        tap(row(sheet!!, R.id.rcvPlaylist, R.id.tvNamePlayList, "Road trip"))

        awaitTrue {
            // Titles are sorted before comparing, so the order the songs were added does not
            // matter; Pier must not be among them.
            runBlocking { database().playListDao().observeAllSongById(id).first() }.map { it.title }.sorted() == listOf("Dunes", "Harbour")
        }
    }
}
