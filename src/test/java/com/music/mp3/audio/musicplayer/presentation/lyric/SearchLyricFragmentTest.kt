/*
 * Runs the whole app under Robolectric, from a library holding one song called "Harbour" to that
 * song's lyric stored in the database. The song is queued, and a tap on the mini bar opens the
 * lyric page. Its search button opens the search page, and a plain-text clip set on the clipboard
 * must then show in the import dialog. The dialog's import button must then write the clip into
 * the song's row. Each step re-runs its fragment lookup inside awaitTrue, because every fragment
 * appears only after the tap before it.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.content.ClipData
import android.content.ClipboardManager
import android.webkit.WebView
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.database
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/**
 * The online lyric search, opened from the lyric page of the player: text copied from the search
 * page is offered in the import dialog, and importing it stores it as the playing song's lyric.
 * The search page is a WebView, which loads nothing under Robolectric (no network in tests).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class SearchLyricFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `copied text imported from the search page becomes the song's lyric`() {
        // startLibrary gives back the home fragment. Its activity hosts every fragment the test
        // looks up later.
        val home = startLibrary(tmp.newFolder("storage"), "Harbour")
        val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
        val component = app.generatedComponent() as AppSingletonComponent
        // The song comes from the repository search, so the queue holds the same song the database
        // stores. single() fails if the search finds no song or more than one.
        val song = runBlocking(Dispatchers.IO) { AppSingletonComponent.manageSongRepository(component).searchSongs("Harbour") }.single()
        (component.playQueueManager.get() as PlayQueueManager).setQueue(listOf(song), 0, false, 0)
        val activity = home.requireActivity()
        var bar: PlaybackBarMainFragment? = null
        // bar is reassigned on every pass, and the condition holds only once the bar's view is
        // shown on screen.
        awaitTrue {
            bar = fragments(activity.supportFragmentManager).filterIsInstance<PlaybackBarMainFragment>().firstOrNull()
            bar?.view?.isShown == true
        }
        // A click on the bar's root view must bring up the lyric page. The wait checks that the
        // page's song name reads "Harbour", which proves it is bound to the queued song.
        bar!!.requireView().performClick()
        var lyricPage: LyricFragment? = null
        awaitTrue {
            lyricPage = fragments(activity.supportFragmentManager).filterIsInstance<LyricFragment>().firstOrNull()
            lyricPage?.binding?.tvSongName?.text == "Harbour"
        }

        tap(lyricPage!!.binding.tvSearchLyric)
        var search: SearchLyricFragment? = null
        awaitTrue {
            // firstOrNull { it.view != null } skips a SearchLyricFragment whose view is not
            // created yet, so binding is only read from a fragment that has one.
            search = fragments(activity.supportFragmentManager).filterIsInstance<SearchLyricFragment>().firstOrNull { it.view != null }
            search != null
        }
        // The expected address is the word "lyric", a space and the song title, with no URL
        // encoding. The shadow records the last URL passed to the WebView, even though nothing is
        // fetched.
        assertEquals("https://www.google.com/search?q=lyric Harbour", shadowOf(search!!.binding.webView as WebView).lastLoadedUrl)

        val lyric = "Out past the harbour lights"
        // The clip is set only after the search page is open. The dialog is then looked up by its
        // tag in the search page's child fragment manager, not the activity's.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("lyric", lyric))
        var dialog: ImportLyricDialog? = null
        awaitTrue {
            dialog = search!!.childFragmentManager.findFragmentByTag("ImportLyricDialog") as ImportLyricDialog?
            dialog?.view != null
        }
        // The dialog's edit field must hold the clip text exactly.
        assertEquals(lyric, dialog!!.binding.edtLyric.text.toString())
        tap(dialog!!.binding.btnImport)
        // The import reaches the database later, so the row is polled. single() also needs the
        // library to hold exactly one song.
        awaitTrue { runBlocking(Dispatchers.IO) { database().songsDao().getSongs() }.single().lyric == lyric }
    }
}
