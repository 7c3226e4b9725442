/*
 * Checks the VAST player actions, each built around a VideoAdPlayer and run by calling it, against
 * the state they leave behind. Every test starts from startedPlayer(), which gives a shadowed
 * MediaPlayer that is prepared and already playing, with looping and mute on, an active playJob
 * and an optional listener. The checks then read the MediaPlayer, the player's fields, its
 * Robolectric shadow or what a RecordingListener collected.
 */
package io.tormera.sdk

import android.media.MediaPlayer
import app.ads4.AdPlayerListener
import app.ads4.Logger2
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VastAdPlayerActionsTest {
    /**
     * The path is registered with ShadowMediaPlayer before setDataSource, so the shadow has media
     * info for this source.
     */
    private val url = "/data/ads/video.mp4"

    /**
     * Keeps every error and progress call in arrival order, so a test can assert the whole
     * sequence at once.
     */
    private class RecordingListener : AdPlayerListener {
        val errors = mutableListOf<ShowError>()
        val progress = mutableListOf<Pair<Float, Float>>()
        override fun onShowError(error: ShowError) { errors += error }
        override fun onPlaybackProgress(position: Float, duration: Float) { progress += position to duration }
    }

    /**
     * MediaInfo(10_000, 0) gives a 10,000 ms duration and no preparation delay, so prepare() and
     * start() finish synchronously and isPlaying is true before any action runs.
     */
    private fun startedPlayer(listener: AdPlayerListener? = null): VideoAdPlayer {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepare()
        mediaPlayer.start()
        // Both the dispatcher and the scope use Dispatchers.Unconfined, so any coroutine the
        // player launches starts on the calling thread, and its effects are visible to the next
        // assertion.
        return VideoAdPlayer(url, Logger2(), Dispatchers.Unconfined, CoroutineScope(Dispatchers.Unconfined)).apply {
            this.mediaPlayer = mediaPlayer
            playerState = listener
            isLooping = true
            isMuted = true
            // A fresh active Job lets the pause test prove the action cancels it and clears the
            // field.
            playJob = Job()
        }
    }

    @Test
    fun pause_stopsPlaybackAndCancelsProgressJob() {
        val player = startedPlayer()
        // The job is captured first because pause sets playJob to null, and the cancellation can
        // only be checked on this reference.
        val job = player.playJob!!

        VASTAdPlayerPauseAction(player)()

        assertFalse(player.mediaPlayer!!.isPlaying)
        assertFalse(player.isMuted)
        assertTrue(job.isCancelled)
        assertNull(player.playJob)
    }

    @Test
    fun pause_isSkippedBeforeStartAndAfterRelease() {
        // With isLooping false, pause does nothing: the media keeps playing and isMuted stays
        // true.
        val notStarted = startedPlayer().apply { isLooping = false }
        VASTAdPlayerPauseAction(notStarted)()
        assertTrue(notStarted.mediaPlayer!!.isPlaying)
        assertTrue(notStarted.isMuted)

        // With isReleased true, pause is skipped as well, so the player keeps playing and the job
        // stays active.
        val released = startedPlayer().apply { isReleased = true }
        VASTAdPlayerPauseAction(released)()
        assertTrue(released.mediaPlayer!!.isPlaying)
        assertTrue(released.playJob!!.isActive)
    }

    @Test
    fun mute_setsBothVolumesToZeroAndBack() {
        val player = startedPlayer()
        // MediaPlayer has no volume getter, so the volumes the action set are read from the
        // shadow.
        val shadow = shadowOf(player.mediaPlayer)

        VASTAdPlayerMuteAction(player, true)()
        assertEquals(0f, shadow.leftVolume, 0f)
        assertEquals(0f, shadow.rightVolume, 0f)

        VASTAdPlayerMuteAction(player, false)()
        assertEquals(1f, shadow.leftVolume, 0f)
        assertEquals(1f, shadow.rightVolume, 0f)
    }

    @Test
    fun cleanup_releasesMediaPlayerAndDropsListener() {
        val player = startedPlayer(RecordingListener())
        val shadow = shadowOf(player.mediaPlayer)

        VASTAdPlayerCleanupAction(player)()

        // END is the shadow's state after release(), so reaching it shows that cleanup released
        // the MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadow.state)
        assertNull(player.mediaPlayer)
        assertNull(player.playerState)
        // A second cleanup finds nothing to release.
        VASTAdPlayerCleanupAction(player)()
        assertNull(player.mediaPlayer)
    }

    @Test
    fun errors_reachThePlayerStateAsShowErrors() = runBlocking {
        val listener = RecordingListener()
        val player = startedPlayer(listener)

        VASTAdPlayerMediaFileNotFoundAction(player)()
        VASTAdPlayerGeneralErrorAction(player, 1, -1004)()
        VASTAdPlayerMediaPlayerErrorAction(player, IllegalStateException("bad state"))()
        VastPrepareErrorReporter(player, RuntimeException("no codec"))()

        // The types come out in call order. The general error and the two exception-based errors
        // all map to MEDIA_PLAYER_ERROR.
        assertEquals(
            listOf(
                ShowError.Type.MEDIA_FILE_NOT_FOUND,
                ShowError.Type.MEDIA_PLAYER_ERROR,
                ShowError.Type.MEDIA_PLAYER_ERROR,
                ShowError.Type.MEDIA_PLAYER_ERROR,
            ),
            listener.errors.map { it.type },
        )
        // Messages: the file-not-found error has none; codes 1 and -1004 become "General error: 1
        // <> -1004"; an exception gives its own message; a prepare failure adds the "Prepare
        // error: " prefix.
        assertEquals(listOf(null, "General error: 1 <> -1004", "bad state", "Prepare error: no codec"), listener.errors.map { it.message })
        assertEquals("media_player_error", listener.errors[1].type.nameKey)
    }

    @Test
    fun volumeUpdate_reportsPositionThenDuration_andSkipsWithoutState() {
        val listener = RecordingListener()
        val player = startedPlayer(listener)

        // Despite its name, this action reports progress: 2,500 and 10,000 reach
        // onPlaybackProgress as position then duration.
        VastVolumeUpdate(player, 2_500f, 10_000f).invokeSuspend()
        assertEquals(listOf(2_500f to 10_000f), listener.progress)

        player.playerState = null
        // Once playerState is null, nothing is reported and invokeSuspend returns null.
        assertSame(null, VastVolumeUpdate(player, 1f, 2f).invokeSuspend())
    }
}
