/*
 * Builds PlayerViewModel by hand from a PlaybackFixture's parts, with a real ExoPlayer, in
 * PlaybackTestApp. It checks the pause path and closing the mini bar. The event flow is collected
 * into a list before any action so that CloseMiniPlayer is caught. tearDown destroys the fixture
 * after each test.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import app.player.CloseMiniPlayer
import app.player.PlayerAction
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.playback.ExoPlayerController

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class PlayerViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Set inside the test. If the test fails before that, tearDown's access to f throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var f: PlaybackFixture

    @After
    fun tearDown() = f.destroy()

    @Test
    fun pausesThroughTheServiceAndClosesTheMiniPlayer() {
        f = PlaybackFixture(tmp.root)
        // Playback starts before the view model exists, so the first wait checks that the view
        // model picks up a player that is already playing.
        f.play(0)
        val g = f.graph
        val events = mutableListOf<Any>()
        // g.queue fills two constructor parameters. A fresh EventChannel keeps the actions away
        // from any other view model.
        val viewModel = PlayerViewModel(g.context, g.queue, g.queue, ExoPlayerController(g.exoPlayer), g.sleepTimer,
            g.playerManager, g.store, g.appSession, EventChannel<PlayerAction>())
        viewModel.getEventFlow().collectInto(events)
        // The result of idleUntil is asserted, so a wait that ends without the condition fails the
        // test.
        assertTrue(f.idleUntil { viewModel.playControlUiState.value.isPlaying })

        // The pause goes out as the broadcast the notification sends; the player's listener brings it back.
        viewModel.pauseOrPlay()
        // Both the ExoPlayer and the view model's UI state must report that playback stopped.
        assertTrue(f.idleUntil { !g.exoPlayer.isPlaying && !viewModel.playControlUiState.value.isPlaying })

        // The count is read first, so the check is relative to whatever value it already had.
        val closes = g.appSession.countCloseMiniPlayer.value
        viewModel.closeMiniPlayer()
        // The list must hold exactly one CloseMiniPlayer and no other event.
        assertTrue(f.idleUntil { events == listOf<Any>(CloseMiniPlayer.INSTANCE) })
        assertEquals(closes + 1, g.appSession.countCloseMiniPlayer.value)
    }
}
