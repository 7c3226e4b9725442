/*
 * Runs the song search screen end to end on Robolectric. A three-song library is started in a
 * temporary storage folder, and the search fragment is reached from home through its navigation
 * action. Typed text must then narrow the fragment's list to the matching titles.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.rowTitles
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search screen, opened from home, lists the songs whose title matches what is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class SongSearchTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `typing part of a title lists just the songs that hold it`() {
        // Of Harbour, Pier and Dunes, only Harbour contains "arb", so the expected list holds that
        // single title.
        val home = startLibrary(tmp.newFolder("storage"), "Harbour", "Pier", "Dunes")
        val search = home.go<Fragment>(R.id.action_homeFragment_to_songSearchFragment)

        search.requireView().findViewById<EditText>(R.id.edtSearch)!!.setText("arb")
        // The list is polled with awaitTrue because it is refilled after the text changes. The
        // whole list is compared, so an extra match fails the check just as a missing one does.
        awaitTrue { rowTitles(search, R.id.rcvSearch, R.id.tvNameSong) == listOf("Harbour") }
    }
}
