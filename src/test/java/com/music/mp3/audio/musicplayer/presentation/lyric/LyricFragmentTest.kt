/*
 * Tests that the lyric page's options sheet can reset a lyric. It also defines openLyricPage,
 * which LocalLyricTest uses too: it starts the library with a song titled "Harbour", writes the
 * given lyric through the repository, makes that song the only one in the queue, clicks the
 * playback bar and waits for LyricFragment to show the title. The test taps more, then reset, then
 * confirms, and polls the database until the lyric is empty.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** The lyric page's options sheet opens over the page, and its reset clears the song's lyric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class LyricFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `reset from the options sheet clears the song's lyric`() {
        val page = openLyricPage(tmp.newFolder("storage"), "Out past the harbour lights")
        tap(page.binding.icMore)
        var options: Fragment? = null
        // Both sheets are added under their tags to the page's child fragment manager, and their
        // views must exist before a button is tapped.
        awaitTrue { options = page.childFragmentManager.findFragmentByTag("LyricOptionBottomSheet"); options?.view != null }
        tap(options!!.requireView().findViewById<View>(R.id.tvResetLyric)!!)
        var confirm: Fragment? = null
        awaitTrue { confirm = page.childFragmentManager.findFragmentByTag("ConfirmDeleteBottomSheet"); confirm?.view != null }
        tap(confirm!!.requireView().findViewById<View>(R.id.btnResetLyric)!!)
        // Reset leaves an empty string, not null.
        awaitTrue { runBlocking(Dispatchers.IO) { database().songsDao().getSongs() }.single().lyric == "" }
    }
}

/** Starts the app with one song holding [lyric], plays it and opens the player's lyric page. */
fun openLyricPage(storage: File, lyric: String?): LyricFragment {
    val home = startLibrary(storage, "Harbour")
    val component = (RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent
    val songs = AppSingletonComponent.manageSongRepository(component)
    // Copies the found song with the new lyric and saves it through the repository; null starts it
    // with none.
    val song = runBlocking(Dispatchers.IO) { songs.searchSongs("Harbour").single().copy(lyric = lyric).also { songs.updateSong(it) } }
    (component.playQueueManager.get() as PlayQueueManager).setQueue(listOf(song), 0, false, 0)
    val activity = home.requireActivity()
    var bar: PlaybackBarMainFragment? = null
    awaitTrue {
        // Waits until the playback bar is shown, which requires the queued song.
        bar = fragments(activity.supportFragmentManager).filterIsInstance<PlaybackBarMainFragment>().firstOrNull()
        bar?.view?.isShown == true
    }
    // Clicking the bar opens the player, which holds the lyric page.
    bar!!.requireView().performClick()
    var page: LyricFragment? = null
    awaitTrue {
        page = fragments(activity.supportFragmentManager).filterIsInstance<LyricFragment>().firstOrNull()
        // Matching the title means the page is showing the queued song.
        page?.binding?.tvSongName?.text == "Harbour"
    }
    return page!!
}
