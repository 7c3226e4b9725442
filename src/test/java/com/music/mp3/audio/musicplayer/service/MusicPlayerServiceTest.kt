/*
 * Tests the music service's playback through PlaybackFixture, which builds a fresh four-song
 * library of one-second silent WAVs for each test and destroys the service afterwards. Each test
 * starts playback through the player manager or the queue, then checks the ExoPlayer, the queue's
 * state and the saved queue. Effects that arrive asynchronously are awaited with f.idleUntil,
 * which turns the main looper until a check passes or 20 s run out. Tests that need the current
 * song to stay put call repeatOne first, because a one-second song would otherwise move on.
 */
package com.music.mp3.audio.musicplayer.service

import android.content.Intent
import android.os.Bundle
import androidx.media3.session.MediaSession
import app.playback.QueueCleanupAction
import com.music.mp3.audio.musicplayer.player.RepeatMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.ExoPlayerController
import androidx.media3.common.Player
import kotlin.concurrent.thread
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class MusicPlayerServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var f: PlaybackFixture

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.newFolder("music"))
    }

    @After
    fun tearDown() = f.destroy()

    /**
     * These are read through the fixture on each use, so they always refer to the current test's
     * graph.
     */
    private val player get() = f.graph.exoPlayer
    private val queue get() = f.graph.queue

    /**
     * Blocks the test thread until the queue state flow gives its first value.
     */
    private fun savedQueue() = runBlocking { f.graph.queueState.queueStateFlow.first() }

    @Test
    fun transportPlaysFromChosenSongAndFollowsTheBroadcasts() {
        f.play(from = 1)
        // All four fixture songs are loaded, and playback starts at index 1.
        assertEquals(4, player.mediaItemCount)
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(f.songs[1].id, queue.currentSong.value?.id)
        assertTrue(player.playWhenReady)

        f.broadcast("ACTION_NEXT")
        // The player's index moves at once, but the queue's current song follows later, so it is
        // polled.
        assertEquals(2, player.currentMediaItemIndex)
        assertTrue(f.idleUntil { queue.currentSong.value?.id == f.songs[2].id })
        f.broadcast("ACTION_PREVIOUS")
        assertEquals(1, player.currentMediaItemIndex)

        f.broadcast("ACTION_PAUSE")
        assertFalse(player.playWhenReady)
        // ACTION_PAUSE toggles: the first broadcast pauses and the second resumes.
        f.broadcast("ACTION_PAUSE")
        assertTrue(player.playWhenReady)

        // A seek through ExoPlayerController's player must show in player.currentPosition as 600.
        ExoPlayerController(player).player.seekTo(600)
        assertEquals(600, player.currentPosition)
    }

    @Test
    fun aSongThatStartsCountsItsPlayAndKeepsALikeMadeMeanwhile() {
        f.play(from = 1)
        val songs = f.graph.data.songs
        // The like is stored before the next song starts. The play-count write for song 2 must
        // keep isFavourite instead of writing back the queued copy, which lacks it.
        runBlocking { songs.updateSong(f.songs[2].copy(isFavourite = true)) }
        f.broadcast("ACTION_NEXT")
        // Reads the stored row afresh on each call, since the queued Song object does not track
        // the database.
        val stored = { runBlocking { songs.getSongsFromLocations(listOf(f.songs[2].location)).getOrNull()!!.single() } }
        assertTrue(f.idleUntil { stored().playCount == 1 })
        assertTrue(stored().isFavourite)
    }

    @Test
    fun aSongWhoseFileIsGoneIsSkippedOnlyOnce() {
        // With its file deleted, index 1 fails to play. After the error and a settle, index 2 is
        // expected: exactly one skip.
        java.io.File(f.songs[1].location).delete()
        f.play(from = 1)
        assertTrue(f.idleUntil { player.playerError != null })
        f.settle()
        assertEquals(2, player.currentMediaItemIndex)
    }

    @Test
    fun repeatAndShuffleAreStoredAndApplied() {
        queue.setRepeatMode(RepeatMode.REPEAT_ONE)
        assertTrue(f.idleUntil { player.repeatMode == Player.REPEAT_MODE_ONE })
        assertTrue(f.idleUntil { f.graph.store.repeatMode.value.name == "REPEAT_ONE" })
        queue.setRepeatMode(RepeatMode.REPEAT_ALL)
        assertTrue(f.idleUntil { player.repeatMode == Player.REPEAT_MODE_ALL })

        queue.setShuffleMode(true)
        assertTrue(f.idleUntil { queue.shuffleMode.value })
        Thread.sleep(150) // the player manager takes one start per 100 ms
        f.play(from = 2)
        // Shuffle play puts the chosen song first, the others after it in random order.
        assertEquals(f.songs.map { it.id }.toSet(), queue.songs.map { it.id }.toSet())
        assertEquals(f.songs[2].id, queue.songs.first().id)
        assertEquals(f.songs[2].id, queue.currentSong.value?.id)
    }

    @Test
    fun queueEditsReachThePlayerAndTheQueueIsSaved() {
        f.repeatOne()
        f.play(from = 0)
        // Removing the fourth song leaves 3 items. playNext then puts it back at index 1, right
        // after the current song 0.
        queue.removeSongs(arrayListOf(f.songs[3]))
        assertEquals(3, player.mediaItemCount)
        queue.playNext(listOf(f.songs[3]))
        assertEquals(f.songs[3].id, player.getMediaItemAt(1).mediaId)
        (queue as com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl).moveItem(1, 3)
        assertEquals(f.songs[3].id, player.getMediaItemAt(3).mediaId)
        assertEquals(queue.songs.map { it.id }, (0 until 4).map { player.getMediaItemAt(it).mediaId })

        f.broadcast("ACTION_NEXT")
        // After one ACTION_NEXT the current index is 1, and the saved state records that index
        // together with the queue's locations in order.
        assertTrue(f.idleUntil { savedQueue().startIndex == 1 })
        assertEquals(queue.songs.map { it.location }, savedQueue().locations)

        queue.clearQueue()
        // Clearing empties the player and resets the current song to null.
        assertEquals(0, player.mediaItemCount)
        assertEquals(null, queue.currentSong.value)
    }

    @Test
    fun aRescanThatNoLongerFindsAQueuedSongTakesItOutOfThePlayerToo() {
        f.repeatOne()
        f.play(from = 0)
        // The scan's last report, from its worker thread: the paths it found, without the fourth song's.
        thread { QueueCleanupAction(f.graph.mediaStoreObserver)(3, 3, "", f.songs.take(3).map { it.location }) }.join()
        assertTrue(f.idleUntil { player.mediaItemCount == 3 })
        assertEquals(queue.songs.map { it.id }, (0 until 3).map { player.getMediaItemAt(it).mediaId })
    }

    @Test
    fun playbackResumptionPutsBackTheSavedQueueWithoutSongsNoLongerInTheLibrary() {
        val (a, b, c) = f.songs
        // The saved list starts with a path that is not in the library, followed by b, a and c.
        // Start index 2 points at a.
        val saved = listOf(File(tmp.root, "gone.wav").path, b.location, a.location, c.location)
        f.graph.queueState.saveQueueState(saved, 2, 0L)
        assertTrue(f.idleUntil { savedQueue().locations == saved })
        // As media3 asks it on the main thread when a controller plays an empty session.
        val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(f.app.packageName, 0, 0, 0, 0, false, Bundle.EMPTY)
        // The session passed in is the one the service hands to this controller. The callback
        // answers with a future.
        val resumed = f.service.sessionCallback.onPlaybackResumption(f.service.onGetSession(controller)!!, controller)
        assertTrue(f.idleUntil { resumed.isDone })
        // The unknown path is dropped, leaving b, a, c. Start index 2 therefore shifts to 1, which
        // is still a, and the player is left on a.
        assertEquals(listOf(b.id, a.id, c.id), resumed.get().mediaItems.map { it.mediaId })
        assertEquals(1, resumed.get().startIndex)
        assertEquals(a.id, player.currentMediaItem?.mediaId)
    }

    @Test
    fun notificationCarriesLikeAndCloseToTheService() {
        f.repeatOne()
        f.play(from = 0)
        assertTrue(f.idleUntil { shadowOf(f.service).lastForegroundNotification != null })
        // The notification's actions are looked up by their visible titles, Like and Close.
        val actions = shadowOf(f.service).lastForegroundNotification.actions.associateBy { it.title.toString() }
        actions.getValue("Like").actionIntent.send()
        assertTrue(f.idleUntil { queue.currentSong.value?.isFavourite == true })
        actions.getValue("Close").actionIntent.send()
        // Close must both pause playback and make the service stop itself.
        assertTrue(f.idleUntil { !player.playWhenReady && shadowOf(f.service).isStoppedBySelf })
    }
}
