/*
 * Runs the full app on a tall screen with two songs and opens multi-select from home. It ticks
 * Harbour and deletes it through the confirmation sheet. The test then waits until the file is
 * gone, the database holds only Pier, and home's song list shows one row. songLists walks the
 * fragment tree to find home's SongFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.row
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A song ticked in multi-select and deleted leaves the device (its MediaStore item, found by its path), the database and home's song list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class DeleteSongsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a ticked song deleted leaves the device, the database and the list`() {
        val storage = tmp.newFolder("storage")
        val home = startLibrary(storage, "Harbour", "Pier")
        val select = home.go<Fragment>(R.id.action_homeFragment_to_selectSongDetailFragment)

        tap(row(select, R.id.rcvSearch, R.id.tvNameSong, "Harbour"))
        // The option bar shows only once a song is ticked, so the test waits for it before tapping
        // delete.
        awaitTrue { select.requireView().findViewById<View>(R.id.llOption)!!.visibility == View.VISIBLE }
        tap(select.requireView().findViewById<View>(R.id.tvDelete)!!)
        var sheet: Fragment? = null
        // The sheet is looked up by its tag on every poll, until it exists and has a view to tap
        // in.
        awaitTrue { sheet = select.childFragmentManager.findFragmentByTag("ConfirmDeleteBottomSheet"); sheet?.view != null }
        tap(sheet!!.requireView().findViewById<View>(R.id.btnDelete)!!)

        // All three conditions are polled together until they hold. The file check takes 0.mp3
        // under storage to be Harbour's file.
        awaitTrue {
            !File(storage, "0.mp3").exists() &&
                runBlocking { database().songsDao().getSongs() }.map { it.title } == listOf("Pier") &&
                songLists(home).singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rcvSongs)?.adapter?.itemCount == 1
        }
    }

    /**
     * Depth-first over each child fragment manager, collecting every SongFragment at any level;
     * singleOrNull above expects exactly one.
     */
    private fun songLists(host: Fragment): List<SongFragment> =
        host.childFragmentManager.fragments.flatMap { listOfNotNull(it as? SongFragment) + songLists(it) }
}
