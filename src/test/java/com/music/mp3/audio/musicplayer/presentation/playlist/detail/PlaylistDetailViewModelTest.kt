/*
 * Runs PlaylistDetailViewModel over the smart playlists of a PlaybackFixture, passing the list
 * kind as a PlayListOption through SavedStateHandle. One test marks two songs favourite, plays all
 * from the first and clears the list. The other starts playback of two liked, just-played songs,
 * opens the recently played list and clears it. Results are read from uiState and from the shared
 * queue, waiting with the fixture's idleUntil.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import androidx.lifecycle.SavedStateHandle
import app.playlist2.PlaylistUiState
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.playlist.MenuOptionIndex
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class PlaylistDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture

    @After
    fun tearDown() = f.destroy()

    @Test
    fun favouritesPlayFromTheFirstAndClearingUnlikesThemAll() {
        f = PlaybackFixture(tmp.root)
        val songs = f.graph.data.songs
        // Only the first two fixture songs become favourites, so the favourites list should hold
        // exactly those two.
        runBlocking { songs.updateListSong(f.songs.take(2).map { it.copy(isFavourite = true) }) }
        val viewModel = PlaylistDetailViewModel(songs, f.graph.queue, f.graph.playerManager,
            SavedStateHandle(mapOf("PLAYLIST_TO_DETAIL_PLAYLIST" to PlayListOption(MenuOptionIndex.MY_FAVORITE, 2))))
        // The collected values are dropped; this keeps a collector on uiState while the test reads
        // value.
        viewModel.uiState.collectInto(mutableListOf<PlaylistUiState>())
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.size == 2 })
        // Sorted, so the check covers which songs are listed, not their order.
        assertEquals(listOf("Song 0", "Song 1"), viewModel.uiState.value.songs.map { it.title }.sorted())

        viewModel.playAllSong()
        // Playing all starts with the first song shown in the list.
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.id == viewModel.uiState.value.songs.first().id })
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.first().isPlaying })

        viewModel.clearPlaylist()
        // Clearing must leave the favourites list empty.
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.isEmpty() })
    }

    @Test
    fun clearingRecentlyPlayedKeepsThePlayingSongAFavourite() {
        f = PlaybackFixture(tmp.root)
        val songs = f.graph.data.songs
        // Both songs are liked and stamped as just played, so they qualify for favourites and for
        // recently played.
        val liked = f.songs.take(2).map { it.copy(isFavourite = true, lastPlayed = Date()) }
        // Playback starts at index 0 before the view model exists.
        runBlocking { songs.updateListSong(liked); f.graph.playerManager.startServiceIfNeed(liked, 0, false) }
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.id == liked[0].id })
        val viewModel = PlaylistDetailViewModel(songs, f.graph.queue, f.graph.playerManager,
            SavedStateHandle(mapOf("PLAYLIST_TO_DETAIL_PLAYLIST" to PlayListOption(MenuOptionIndex.RECENT_PLAYED, 2))))
        viewModel.uiState.collectInto(mutableListOf<PlaylistUiState>())
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.size == 2 })

        viewModel.clearPlaylist()
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.isEmpty() })
        // After the recent list is cleared, the song still playing keeps its favourite flag.
        assertTrue(f.graph.queue.currentSong.value!!.isFavourite)
    }
}
