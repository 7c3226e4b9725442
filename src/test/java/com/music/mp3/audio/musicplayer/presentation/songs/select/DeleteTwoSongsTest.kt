/*
 * Deletes two ticked songs at once from multi-select, in the full app on a tall screen with three
 * songs. It then waits until both files are gone from storage. Harbour and Pier are ticked and
 * Dunes is left as it is.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import android.view.View
import androidx.fragment.app.Fragment
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.row
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The second ticked song's URI, read before the first delete, still names its own file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class DeleteTwoSongsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `two ticked songs deleted both leave the device`() {
        val storage = tmp.newFolder("storage")
        val select = startLibrary(storage, "Harbour", "Pier", "Dunes").go<Fragment>(R.id.action_homeFragment_to_selectSongDetailFragment)

        tap(row(select, R.id.rcvSearch, R.id.tvNameSong, "Harbour"))
        tap(row(select, R.id.rcvSearch, R.id.tvNameSong, "Pier"))
        // Both rows are tapped before the bar is awaited; the bar shows once at least one song is
        // ticked.
        awaitTrue { select.requireView().findViewById<View>(R.id.llOption)!!.visibility == View.VISIBLE }
        tap(select.requireView().findViewById<View>(R.id.tvDelete)!!)
        var sheet: Fragment? = null
        // The confirmation sheet is found by its tag and is tapped only after its view exists.
        awaitTrue { sheet = select.childFragmentManager.findFragmentByTag("ConfirmDeleteBottomSheet"); sheet?.view != null }
        tap(sheet!!.requireView().findViewById<View>(R.id.btnDelete)!!)

        // The check takes 0.mp3 and 1.mp3 to be Harbour and Pier, and looks only at the files, not
        // at the database.
        awaitTrue { !File(storage, "0.mp3").exists() && !File(storage, "1.mp3").exists() }
    }
}
