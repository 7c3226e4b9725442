/*
 * Tests the select screen for one folder's songs. PlaybackFixture builds the playback graph under
 * a temporary folder, and its first song is played. The view model is opened on folder "Music"
 * through its saved-state key, two songs are ticked and deleted, and the test expects one
 * UpdateSuccess event. It also expects both the screen state and a library search to keep only
 * Song 0 and Song 3.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select

import androidx.lifecycle.SavedStateHandle
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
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
import presentation.songs.select.UpdateSuccess

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class SelectSongFolderDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture

    /**
     * Releases the fixture after each test.
     */
    @After
    fun tearDown() = f.destroy()

    @Test
    fun deletesTheTickedSongsOfTheFolderFromLibraryAndQueue() {
        f = PlaybackFixture(tmp.root)
        // Starts the first fixture song, so the deletion runs while songs are queued.
        f.play(0)
        val data = f.graph.data
        val playlists = PlaylistRepositoryImpl(PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
        // The view model reads the folder name "Music" from this saved-state key.
        val viewModel = SelectSongFolderDetailViewModel(data.songs, playlists, f.graph.queue, EventChannel(),
            data.dispatchers, MediaLocalUtil(data.dispatchers), SavedStateHandle(mapOf("FOLDER_DETAIL_TO_SELECT_SONG" to "Music")))
        val events = mutableListOf<UpdateSuccess>()
        viewModel.eventFlow.collectInto(events)
        // Music holds four fixture songs before anything is deleted.
        assertTrue(f.idleUntil { viewModel.uiState.value.songs.size == 4 })

        // Ticks only Song 1 and Song 2, one selectSong call each.
        viewModel.uiState.value.songs.filter { it.title == "Song 1" || it.title == "Song 2" }.forEach(viewModel::selectSong)
        viewModel.deleteManySongFromDatabase()

        // Waits for both the single success event and the reloaded list of two songs.
        assertTrue(f.idleUntil { events.size == 1 && viewModel.uiState.value.songs.size == 2 })
        assertEquals(listOf("Song 0", "Song 3"), viewModel.uiState.value.songs.map { it.title }.sorted())
        // Searches the repository directly, so the rows must be gone from the library as well as
        // from the screen.
        assertEquals(listOf("Song 0", "Song 3"), runBlocking { data.songs.searchSongs("Song") }.map { it.title }.sorted())
    }
}
