/*
 * Runs the whole MainActivity with a media-store provider rooted in a temporary folder. Songs are
 * queued and the player screen is opened by tapping the mini bar, and then the player's buttons
 * and banner events are driven. openPlayer sets things up in a fixed order: the provider root and
 * its registration, the permissions and the unbindable session service all come before the
 * activity is built. The queue is set only once the activity exists. waitFor is this class's own
 * polling loop.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.session.MediaSessionService
import app.player.PlayerAction
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.fragments
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import host.mediastore.AudioMediaStoreProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

/** The player screen inside the running app's sliding panel, opened over the mini bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class PlayerFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `the opened player shows the song and drives play-pause, repeat and shuffle`() {
        // openPlayer returns only once the player shows the first song's title, so the title is
        // already checked when it returns.
        val screen = openPlayer(
            Song(location = "/m/a.mp3", title = "Harbour", artist = "The Tide", duration = 200_000),
            Song(location = "/m/b.mp3", title = "Pier", artist = "The Tide", duration = 180_000)
        )
        assertEquals("The Tide", screen.binding.songArtist.text.toString())

        screen.binding.icPlay.performClick()
        // The play button is checked through the recorded broadcast, the same way as in the mini
        // bar test.
        waitFor { shadowOf(app).broadcastIntents.any { it.getStringExtra("audio_control")?.endsWith("ACTION_PAUSE") == true } }
        screen.binding.icRepeat.performClick()
        // A single tap on repeat, from the mode the queue starts in, must lead to REPEAT_ALL.
        waitFor { queue.repeatMode.value == RepeatMode.REPEAT_ALL }
        screen.binding.icShuffle.performClick()
        // waitFor returns as soon as shuffle is on; the assertion after it reads the value once
        // more.
        waitFor { queue.shuffleMode.value }
        assertTrue(queue.shuffleMode.value)
    }

    @Test
    fun `the cover banner shows again after it was shown once`() {
        val screen = openPlayer(Song(location = "/m/a.mp3", title = "Harbour", duration = 200_000))

        // The view model sends ShowBanner each time its seconds count reaches 20 again.
        screen.handleEvent(PlayerAction.ShowBanner)
        // The events go straight to handleEvent on the test thread, without the view model.
        screen.handleEvent(PlayerAction.HideBanner)
        screen.handleEvent(PlayerAction.ShowBanner)
        // A count of exactly 1 rules out both an empty container and a second banner stacked on
        // the first.
        assertEquals(1, screen.binding.flContainerAds.childCount)
    }

    /**
     * Read again on each use, so the values belong to the app of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication
    private val queue get() = (app.generatedComponent() as AppSingletonComponent).playQueueManager.get() as PlayQueueManager

    /** Starts the app, queues [songs] and opens the player from the mini bar, once it shows the first song. */
    private fun openPlayer(vararg songs: Song): PlayerFragment {
        // The root must be set before the provider is registered and before the app reads media.
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO)
        // Declaring the action unbindable makes Robolectric refuse binds to
        // MediaSessionService.SERVICE_INTERFACE.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
        // setup() takes the activity through create, start and resume before the queue is set.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        queue.setQueue(songs.toList(), 0, false, 0)

        // The sheet is looked up by view id in the activity, and the tap waits until it is shown.
        waitFor { activity.findViewById<android.view.View>(R.id.playbackSheet)?.isShown == true }
        // A tap on the mini bar expands the sliding panel over it.
        fragments(activity.supportFragmentManager).filterIsInstance<PlaybackBarMainFragment>().single().requireView().performClick()
        var player: PlayerFragment? = null
        waitFor {
            // Only a PlayerFragment with a created view is taken, so binding can be read.
            player = fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>().firstOrNull { it.view != null }
            // songs[0] needs at least one song; an empty call would throw.
            player?.binding?.songName?.text == songs[0].title
        }
        // player!! cannot fail, since the wait ends only when player's song name matched.
        return player!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // The 20-second limit is wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws IllegalStateException with "timed out" once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the paused main looper by 50 ms, running every task that falls due. The
            // short sleep then lets work on other threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
