/*
 * Starts the app with one library song, replaces the queue of the app's PlayQueueManager with
 * three songs and opens the playing queue screen. A drag is simulated by calling onMove of the
 * screen's PlayingQueueSpanSizeLookup with the view holders at positions 0 and 2. The test then
 * checks that both the visible rows and the queue itself hold the new order.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.queue.PlayingQueueSpanSizeLookup
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.go
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import java.time.Duration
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

/** The playing queue screen over the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class PlayingQueueFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a dragged row moves in the list as in the queue`() {
        val home = startLibrary(tmp.newFolder("storage"), "Alpha")
        // The same queue instance the screen uses, taken from the app's generated component.
        val queue = ((RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent()
            as AppSingletonComponent).playQueueManager.get() as PlayQueueManager
        // Three songs A, B and C with empty art; the remaining arguments are passed as given.
        queue.setQueue(listOf("A", "B", "C").map { Song(location = "/m/$it.mp3", title = it, artUri = "") }, 0, false, 0)
        val screen = home.go<PlayingQueueFragment>(R.id.action_homeFragment_to_playingQueueFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rcvSongs)!!
        // Titles at adapter positions 0 to 2; a position with no bound view holder reads as null,
        // so the comparison fails until all three rows are bound.
        fun rows() = (0 until 3).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvNameSong)?.text?.toString() }
        // Before the move, the rows must show the queue's order.
        awaitTrue { rows() == listOf("A", "B", "C") }
        // Past the list's rebuild that the screen's start asks for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The first row dragged onto the third, as the queue's drag helper reports it.
        PlayingQueueSpanSizeLookup(screen).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(2)!!)

        // Moving position 0 onto 2 takes A to the end and shifts B and C up.
        awaitTrue { rows() == listOf("B", "C", "A") }
        // The queue is reordered as well, not only the list.
        assertEquals(listOf("B", "C", "A"), queue.songs.map { it.title })
    }
}
