/*
 * Checks the service's settings and side effects: play statistics, the like and cancel broadcasts,
 * pausing on headset unplug, volume reports, restoring a saved queue, the sleep timer, playback
 * speed, and the equalizer with bass boost. Each test gets a fresh PlaybackFixture. Stored song
 * rows are read back through librarySong, because the queued objects do not reflect later writes.
 * Private effect objects are reached by reflection through field.
 */
package com.music.mp3.audio.musicplayer.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import com.dortalor.global.domain.model.Preset
import com.music.mp3.audio.musicplayer.player.SleepTimerImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class PlaybackSettingsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var f: PlaybackFixture

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.newFolder("music"))
    }

    @After
    fun tearDown() = f.destroy()

    private val player get() = f.graph.exoPlayer
    private val store get() = f.graph.store

    /** The audio effect an object holds privately. */
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /**
     * Finds the song by its file location and expects exactly one row.
     */
    private fun librarySong(index: Int) =
        runBlocking { f.graph.data.songs.getSongsFromLocations(listOf(f.songs[index].location)).getOrNull()!!.single() }

    @Test
    fun playCountAndLastPlayedAreWrittenAsSongsPlay() {
        f.play(from = 0)
        // Starting playback alone must count one play for song 0 and set lastPlayed.
        assertTrue(f.idleUntil { librarySong(0).playCount == 1 })
        assertNotNull(librarySong(0).lastPlayed)
        f.broadcast("ACTION_NEXT")
        assertTrue(f.idleUntil { librarySong(1).playCount == 1 })
    }

    @Test
    fun likeTogglesTheFavouriteAndCancelStopsTheService() {
        f.repeatOne()
        f.play(from = 0)
        // The start's own write of the song (its play count) lands first, as it does before a user can tap.
        assertTrue(f.idleUntil { librarySong(0).playCount == 1 })
        f.broadcast("ACTION_LIKE")
        // The queue's current song flips at once, while the stored row follows later and is
        // polled.
        assertTrue(f.graph.queue.currentSong.value!!.isFavourite)
        assertTrue(f.idleUntil { librarySong(0).isFavourite })

        f.broadcast("ACTION_CANCEL")
        assertFalse(player.playWhenReady)
        assertTrue(shadowOf(f.service).isStoppedBySelf)
    }

    @Test
    fun headsetUnplugPausesOnlyWhenTheSettingIsOn() {
        f.play(from = 0)
        store.updatePauseToDetach(false)
        // settle is used because the service shows no sign of having received the new setting.
        f.settle()
        f.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        f.idleUntil { true }
        // With the setting off, the noisy broadcast leaves playback running.
        assertTrue(player.playWhenReady)

        store.updatePauseToDetach(true)
        f.settle()
        f.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        assertTrue(f.idleUntil { !player.playWhenReady })
    }

    @Test
    fun volumeObserverReportsTheStreamVolume() {
        val audioManager = f.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // onChange is called directly, as the observer would be on a volume change. The expected
        // report is the pair (3, max) for the music stream.
        f.service.volumeObserver.onChange(false)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertTrue(f.idleUntil { f.graph.queue.let { it as com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl }.volumeState.value == (3 to max) })
    }

    @Test
    fun savedQueueIsRestoredPausedAtItsPosition() {
        runBlocking {
            // Starts at index 2 at 700 ms with playWhenReady false. The asserts expect playback
            // paused there, with the queue on song 2 and no play counted.
            f.graph.playerManager.startServiceIfNeed(f.songs, 2, playWhenReady = false, skipUpdateList = true, positionMs = 700)
        }
        f.idleUntil { true }
        assertEquals(2, player.currentMediaItemIndex)
        assertEquals(700, player.currentPosition)
        assertFalse(player.playWhenReady)
        assertEquals(f.songs[2].id, f.graph.queue.currentSong.value?.id)
        assertEquals(0, librarySong(2).playCount)
    }

    @Test
    fun sleepTimerCountsDownAndPausesAtZero() {
        f.play(from = 0)
        val timer = f.graph.sleepTimer as SleepTimerImpl
        // When the timer ends, the player must be paused, remainingTimeFlow must read 0 and
        // isRunningFlow false.
        timer.startTimer(1)
        assertTrue(f.idleUntil { timer.isRunningFlow.value })
        assertTrue(f.idleUntil { !player.playWhenReady })
        assertEquals(0L, timer.remainingTimeFlow.value)
        assertFalse(timer.isRunningFlow.value)
    }

    @Test
    fun sleepTimerCancelKeepsPlaying() {
        f.play(from = 0)
        val timer = f.graph.sleepTimer as SleepTimerImpl
        timer.startTimer(2)
        assertTrue(f.idleUntil { timer.remainingTimeFlow.value == 2L })
        // After cancel, 2.5 s pass, yet playback must still be on, and remainingTimeFlow must stay
        // at 2 rather than count down.
        timer.cancel()
        assertFalse(timer.isRunningFlow.value)
        Thread.sleep(2_500)
        f.idleUntil { true }
        assertTrue(player.playWhenReady)
        assertEquals(2L, timer.remainingTimeFlow.value)
    }

    @Test
    fun chosenSpeedIsSavedAndApplied() {
        // 150 shows up on the player as speed 1.5f and is stored as playbackSpeed 150.
        store.updatePlaybackParams(150)
        assertTrue(f.idleUntil { player.playbackParameters.speed == 1.5f })
        assertEquals(150, store.playbackParams.value.playbackSpeed)
    }

    @Test
    fun equalizerPresetFromTheDatabaseIsAppliedWhenOn() {
        // A Rock preset with five band levels is stored; selecting it and turning the equalizer on
        // should make it apply.
        runBlocking { f.graph.presets.insertOrUpdatePreset(Preset("Rock", listOf(500, 300, -100, 300, 500))) }
        store.updateSelectedPreset("Rock")
        store.updateEnableEqualizer(true)
        store.updateBassProgress(600)
        val equalizer = field<Equalizer>(f.graph.equalizer, "equalizer")
        // The host's equalizer cannot read band levels back, so only the switch is checked.
        assertTrue(f.idleUntil { equalizer.enabled })
        // runCatching turns any failure to read bassBoost into "not yet enabled", so the poll
        // keeps going instead of failing.
        assertTrue(f.idleUntil { f.service.let { s -> runCatching { field<BassBoost>(s, "bassBoost") }.getOrNull() }?.enabled == true })

        store.updateEnableEqualizer(false)
        assertTrue(f.idleUntil { !equalizer.enabled })
    }
}
