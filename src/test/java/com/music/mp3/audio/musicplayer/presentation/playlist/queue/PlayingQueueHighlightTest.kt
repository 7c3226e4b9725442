/*
 * Starts the app, sets the app's queue to three songs A, B and C, and opens the playing queue
 * screen. A row counts as highlighted when its title is drawn in color_primary; the playing helper
 * collects those titles from attached rows. The test checks that A alone is highlighted at first,
 * and that tapping the row of C moves the highlight to C alone.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.row
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** The playing queue's highlight over the running app (a class of its own: one app start per JVM after playback). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class PlayingQueueHighlightTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `the highlight follows a tapped row`() {
        val home = startLibrary(tmp.newFolder("storage"), "Alpha")
        ((RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent).playQueueManager.get()
            .let { it as PlayQueueManager }.setQueue(listOf("A", "B", "C").map { Song(location = "/m/$it.mp3", title = it, artUri = "") }, 0, false, 0)
        // The queue is set before the screen opens, so the screen's first state already holds the
        // three songs.
        val screen = home.go<PlayingQueueFragment>(R.id.action_homeFragment_to_playingQueueFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rcvSongs)!!
        // Only attached rows are read; a title counts as highlighted when its text color equals
        // color_primary.
        fun playing() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvNameSong)!! }
            .filter { it.currentTextColor == screen.requireContext().getColor(R.color.color_primary) }.map { it.text.toString() }
        // With the queue just set, A alone is highlighted.
        awaitTrue { playing() == listOf("A") }
        // Runs one more second of the main looper, so the tap comes after the screen's start-up
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The row is found by its title and tapped through the shared helper.
        tap(row(screen, R.id.rcvSongs, R.id.tvNameSong, "C"))

        // The highlight leaves A and rests on C alone.
        awaitTrue { playing() == listOf("C") }
    }
}
