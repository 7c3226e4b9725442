/*
 * Drives the song list view model against a playback fixture that provides a four-song library, a
 * player manager and a queue. setUp collects allSongs into shown and waits for four songs, so each
 * test starts from a loaded list; tearDown destroys the fixture. The tests cover play-all, tapping
 * one song, and shuffle play, checked against the queue's songs, current song, repeat mode and
 * shuffle mode.
 */
package com.music.mp3.audio.musicplayer.presentation.songs

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class SongViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture
    private lateinit var viewModel: SongViewModel
    /**
     * Every emitted list is appended here, and tests read the latest one with last().
     */
    private val shown = mutableListOf<List<Song>>()

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.root)
        viewModel = SongViewModel(f.graph.data.songs, f.graph.playerManager, f.graph.queue)
        viewModel.allSongs.collectInto(shown)
        f.idleUntil { shown.lastOrNull()?.size == 4 }
    }

    @After
    fun tearDown() = f.destroy()

    /**
     * A getter, so each use reads the queue of the fixture built in setUp.
     */
    private val queue get() = f.graph.queue

    @Test
    fun playAllQueuesTheLibraryFromTheFirstSongWithoutRepeat() {
        // Repeat is set to REPEAT_ALL first so the test can see play-all reset it to NO_REPEAT.
        queue.setRepeatMode(RepeatMode.REPEAT_ALL)
        viewModel.playAllSong()

        // The repeat mode is reset once the player manager has handed the queue to the service.
        assertTrue(f.idleUntil { queue.songs.size == 4 && queue.repeatMode.value == RepeatMode.NO_REPEAT })
        assertEquals(shown.last().first().id, queue.currentSong.value?.id)
        // The list marks the playing song as current.
        assertTrue(f.idleUntil { shown.last().single { it.isCurrent }.id == queue.currentSong.value?.id })
    }

    @Test
    fun tappingASongPlaysTheLibraryFromThatSong() {
        // The third song, index 2, is tapped so the queue must start mid-list rather than at the
        // first song.
        val tapped = shown.last()[2]
        viewModel.playSongs(tapped)

        assertTrue(f.idleUntil { queue.currentSong.value?.id == tapped.id })
        // The queue holds the whole library in list order, not just the tapped song.
        assertEquals(shown.last().map { it.id }, queue.songs.map { it.id })
    }

    @Test
    fun shufflePlayTurnsShuffleOnAndPlays() {
        viewModel.shuffleSongPlay()

        assertTrue(f.idleUntil { queue.shuffleMode.value && queue.currentSong.value != null })
        // All four library songs go into the queue, whatever order shuffle gives them.
        assertEquals(4, queue.songs.size)
    }
}
