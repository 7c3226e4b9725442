/*
 * Builds PlayingQueueViewModel over a real PlayQueueMusicManagerImpl and PlayerMusicManagerImpl
 * that share one preferences store in a temporary folder, with no app component. setUp fills the
 * queue with songs a, b and c, makes index 0 current, and returns the view model together with the
 * queue so each test can read the queue's state directly. Tapping, dragging and clearing are
 * checked right after the call; the repeat-mode test waits for both the mode and the emitted
 * message.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue

import android.app.Application
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.PlayerMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayingQueueViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Three songs with only a location and a title; the checks compare songs by id.
     */
    private val songs = listOf("a", "b", "c").map { Song(location = "/music/$it.mp3", title = it) }

    private fun setUp(): Pair<PlayingQueueViewModel, PlayQueueMusicManagerImpl> {
        val store = preferencesStore(tmp.root)
        // The queue's state lives in the store under tmp, which is fresh for each test.
        val queue = PlayQueueMusicManagerImpl(store, DefaultAppCoroutineScope(DefaultCoroutineScopeProvider()))
        queue.appendSongs(songs)
        // The current song starts as a.
        queue.setCurrentIndex(0)
        val player = PlayerMusicManagerImpl(RuntimeEnvironment.getApplication(), queue, store)
        return PlayingQueueViewModel(queue, player, EventChannel()) to queue
    }

    @Test
    fun aTappedSongBecomesTheCurrentOneAndADragReordersTheQueue() {
        val (viewModel, queue) = setUp()

        viewModel.setPlayingSong(songs[2])
        // Checked with no wait, so setting the playing song must update the queue at once.
        assertEquals(songs[2].id, queue.currentSong.value!!.id)

        viewModel.moveItem(0, 2)
        // Moving index 0 to 2 takes a to the end: b, c, a.
        assertEquals(listOf("b", "c", "a"), queue.songs.map { it.title })
    }

    @Test
    fun clearingEmptiesTheQueueAndTheScreen() {
        val (viewModel, queue) = setUp()

        viewModel.clearPlayingQueue()

        assertEquals(emptyList<Song>(), queue.songs)
        // Clearing also drops the current song.
        assertEquals(null, queue.currentSong.value)
    }

    @Test
    fun theRepeatModeCyclesWithAMessageEachTime() {
        val (viewModel, queue) = setUp()
        val messages = mutableListOf<Int>()
        // Messages are string resource ids; collection starts before the first change, so none is
        // missed.
        val job = viewModel.getEventFlow().collectInto(messages)

        viewModel.changeToNextRepeatMode()
        // Each call advances the mode and sends exactly one message; the wait covers both.
        idleUntil { queue.repeatMode.value == RepeatMode.REPEAT_ALL && messages.size == 1 }
        viewModel.changeToNextRepeatMode()
        idleUntil { queue.repeatMode.value == RepeatMode.REPEAT_ONE && messages.size == 2 }
        viewModel.changeToNextRepeatMode()
        // The third call reaches NO_REPEAT.
        idleUntil { queue.repeatMode.value == RepeatMode.NO_REPEAT && messages.size == 3 }

        // One message per change, in the same order as the modes.
        assertEquals(listOf(R.string.msg_repeat_all, R.string.msg_repeat_one, R.string.msg_repeat_off), messages)
        job.cancel()
    }
}
