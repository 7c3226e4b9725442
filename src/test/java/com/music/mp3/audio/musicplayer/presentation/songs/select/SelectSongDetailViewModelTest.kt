/*
 * Tests the multi-select view model over a playback fixture with a four-song library, a real
 * playlist repository on the fixture's database, and an event channel. setUp collects eventFlow
 * into sent and waits for four songs. pick ticks Song 1 and Song 3 and returns the ticked songs.
 * Tests read sent for each success message and its count, and read the database or queue for the
 * effect. Order matters in the first test: playback writes play counts, the library change clears
 * the ticks, so playing runs last and ticks again first.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import kotlinx.coroutines.runBlocking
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
import presentation.songs.select.UpdateSuccess

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class SelectSongDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture
    private lateinit var viewModel: SelectSongDetailViewModel
    private lateinit var playlists: PlaylistRepositoryImpl
    /**
     * Holds every UpdateSuccess event in order; tests index it by how many actions have run so
     * far.
     */
    private val sent = mutableListOf<UpdateSuccess>()

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.root)
        val data = f.graph.data
        playlists = PlaylistRepositoryImpl(PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
        val events = EventChannel<UpdateSuccess>()
        viewModel = SelectSongDetailViewModel(data.songs, f.graph.playerManager, playlists, f.graph.queue, events,
            data.dispatchers, MediaLocalUtil(data.dispatchers))
        viewModel.eventFlow.collectInto(sent)
        f.idleUntil { viewModel.uiState.value.songs.size == 4 }
    }

    /** Ticks "Song 1" and "Song 3". A library change (playing writes play counts) clears the ticks. */
    private fun pick(): List<com.dortalor.global.domain.model.Song> {
        // The condition always holds, so this waits for no particular state before ticking.
        f.idleUntil { true }
        viewModel.uiState.value.songs.filter { it.title == "Song 1" || it.title == "Song 3" }.forEach(viewModel::selectSong)
        return selected()
    }

    @After
    fun tearDown() = f.destroy()

    /**
     * Reads the ticks from the current state each time rather than from pick's return value.
     */
    private fun selected() = viewModel.uiState.value.songs.filter { it.isSelected }

    @Test
    fun theSelectedSongsArePlayedAddedToAPlaylistAndToFavourites() {
        val picks = pick()
        viewModel.createPlayListWithManySong("Picks", picks)
        assertTrue(f.idleUntil { sent.size == 1 })
        // The message carries the number of ticked songs, 2.
        assertEquals(UpdateSuccess(R.string.count_song_added_to_playlist, 2), sent[0])
        // awaitFirst { true } takes the first emission, and single() requires Picks to be the only
        // playlist.
        val playlist = runBlocking { playlists.observeAllPlaylists().awaitFirst { true }.getOrNull()!!.single() }
        assertEquals("Picks" to 2, playlist.playlistName to playlist.count)

        viewModel.addManySongToFavourite(picks)
        assertTrue(f.idleUntil { sent.size == 2 })
        assertEquals(UpdateSuccess(R.string.x_songs_added_to_playlist, 2), sent[1])
        // Waits until the favourites flow holds both picks, since the write is asynchronous.
        val favourites = runBlocking { f.graph.data.songs.observeFavoriteSongs().awaitFirst { it.getOrNull()?.size == 2 } }
        assertEquals(listOf("Song 1", "Song 3"), favourites.getOrNull()!!.map { it.title }.sorted())

        // Played last: playback writes the playing song's counters from the queue's copy. The
        // library change clears the ticks, so they are set again once it has arrived.
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.count { it.isFavourite } == 2 })
        pick()
        viewModel.playAllSelectedSong()
        assertTrue(f.idleUntil { f.graph.queue.songs.map { it.title }.sorted() == listOf("Song 1", "Song 3") })
    }

    @Test
    fun deletingTheSelectedSongsTakesThemOutOfTheLibraryAndTheQueue() {
        // Playing from index 0 puts the library into the queue first, so the delete has queued
        // songs to remove.
        f.play(from = 0)
        pick()
        viewModel.deleteManySongFromDatabase()

        assertTrue(f.idleUntil { sent.isNotEmpty() })
        assertEquals(UpdateSuccess(R.string.x_song_deleted, 2), sent.single())
        // Song 1 and Song 3 are gone, leaving Song 0 and Song 2 in both the list and the queue.
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.map { it.title }.sorted() == listOf("Song 0", "Song 2") })
        assertEquals(listOf("Song 0", "Song 2"), f.graph.queue.songs.map { it.title }.sorted())
    }

    @Test
    fun selectAllSelectsEverySongAndAgainClearsThem() {
        pick()
        // With false every song is ticked, 4 after pick's 2; with true all ticks are cleared, as
        // the checks after each call show.
        viewModel.selectAllSong(false)
        assertEquals(4, selected().size)
        viewModel.selectAllSong(true)
        assertEquals(0, selected().size)
    }
}
