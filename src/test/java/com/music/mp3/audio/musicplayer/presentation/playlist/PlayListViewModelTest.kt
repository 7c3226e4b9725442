/*
 * Drives PlayListViewModel against a real Room-backed PlaylistRepositoryImpl from the
 * PlaybackTestApp graph, and reads results back through that same repository. The first test takes
 * one playlist through create, name lookup, rename and delete, checking the emitted event and the
 * stored rows after each step. The second seeds two songs, marks one favourite and checks the
 * smart-playlist options with their counts.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import app.playlist.CreatePlaylistSuccess
import app.playlist.PlaylistEvent
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import app.playlist.PlaylistUiState
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class PlayListViewModelTest {
    private val graph = (RuntimeEnvironment.getApplication() as PlaybackTestApp).graph
    private val data = graph.data
    private val playlists = PlaylistRepositoryImpl(
        PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
    private val viewModel = PlayListViewModel(data.songs, playlists, graph.queue, graph.playerManager, EventChannel<PlaylistEvent>())
    /**
     * Collection starts when the instance is built, before any call, so the success event sent by
     * createPlayList lands in this list.
     */
    private val sent = mutableListOf<PlaylistEvent>().also { viewModel.eventFlow.collectInto(it) }

    /**
     * Blocks for the first emission of all playlists; the !! makes a failed result throw here
     * instead of returning null.
     */
    private fun stored() = runBlocking { playlists.observeAllPlaylists().awaitFirst { true }.getOrNull()!! }

    @Test
    fun aPlaylistIsCreatedRenamedAndDeleted() {
        viewModel.createPlayList("Road")
        idleUntil { sent.isNotEmpty() }
        val created = stored().single()
        // Exactly one event must be sent, and it must carry the id the database assigned.
        assertEquals(CreatePlaylistSuccess(created.playlistId), sent.single())
        assertEquals("Road", created.playlistName)

        var free: Boolean? = null
        // Only the upper-cased form of the stored name is asked for, and the test expects false
        // from the callback.
        viewModel.existPlaylistName("ROAD") { free = it }
        idleUntil { free != null }
        assertEquals(false, free)

        viewModel.renamePlaylist("Road trip", created)
        idleUntil { stored().single().playlistName == "Road trip" }

        viewModel.deletePlaylist(created.playlistId)
        idleUntil { stored().isEmpty() }
    }

    @Test
    fun theSmartPlaylistsCountTheirSongs() {
        runBlocking {
            // Two songs, of which only A becomes a favourite below, so the favourites count to
            // wait for is 1.
            data.db.songsDao().insertAllSongs(listOf(song("/a.mp3", "A"), song("/b.mp3", "B")))
            val a = data.songs.getSongsFromLocations(listOf("/a.mp3")).getOrNull()!!.single()
            data.songs.updateSong(a.copy(isFavourite = true))
        }
        val states = mutableListOf<PlaylistUiState>()
        val job = viewModel.uiPlaylistOptionState.collectInto(states)
        // The first option is the favourites one, per the order checked next; earlier states may
        // still show a count of 0.
        idleUntil { states.lastOrNull()?.playListOptions?.first()?.songs == 1 }
        assertEquals(listOf(MenuOptionIndex.MY_FAVORITE, MenuOptionIndex.RECENT_PLAYED, MenuOptionIndex.MOST_PLAYED,
            MenuOptionIndex.LASTED_ADDED), states.last().playListOptions.map { it.id })
        // Stops the collector started above.
        job.cancel()
    }
}
