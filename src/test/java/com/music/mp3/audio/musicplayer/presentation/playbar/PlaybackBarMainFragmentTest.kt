/*
 * Opens the mini bar fragment by itself in the started app and queues one song through
 * PlayQueueManager. It checks that the bar's title, artist and progress maximum follow the queue.
 * It then checks that a tap on the play button sends a broadcast whose audio_control extra ends
 * with ACTION_PAUSE.
 */
package com.music.mp3.audio.musicplayer.presentation.playbar

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.open
import com.music.mp3.audio.musicplayer.presentation.startApp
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

@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class PlaybackBarMainFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `the mini bar shows the queued song and its play button sends play-pause to the player`() {
        val activity = startApp(tmp.newFolder("storage"))
        val app = RuntimeEnvironment.getApplication() as ShowCaseApplication
        // The queue manager comes from the app's component, the same one the bar watches.
        val queue = (app.generatedComponent() as AppSingletonComponent).playQueueManager.get() as PlayQueueManager
        // The bar is opened before the song is queued, so its texts must arrive from the queue
        // change, not from a queue present when it starts.
        val bar = activity.open(PlaybackBarMainFragment())

        queue.setQueue(listOf(Song(location = "/m/a.mp3", title = "Harbour", artist = "The Tide", duration = 200_000)), 0, false, 0)

        // idleUntil waits for the title, and the other fields are read after it.
        idleUntil { bar.binding.playbackSong.text.toString() == "Harbour" }
        assertEquals("The Tide", bar.binding.playbackInfo.text.toString())
        // The progress maximum equals the song's duration, 200_000, unchanged.
        assertEquals(200_000, bar.binding.playbackProgress.max)
        bar.binding.playbackPlayButton.performClick()
        // The tap is checked through the broadcasts the shadow application recorded, not through
        // the player's state. Only the end of the extra's value is matched.
        idleUntil { shadowOf(app).broadcastIntents.any { it.getStringExtra("audio_control")?.endsWith("ACTION_PAUSE") == true } }
    }
}
