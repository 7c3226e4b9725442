/*
 * Runs PlaylistSelectViewModel over a PlaylistRepositoryImpl on a TestData database, seeding
 * playlists through the repository before the view model is built. One test selects all but one
 * playlist and deletes, then checks both the view model's list and the stored names. The other
 * toggles selection with select-all and single taps and checks the isSelected flags after each
 * call. It then shows that deleting with nothing selected keeps every playlist.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select

import android.app.Application
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistSelectViewModelTest {
    private val data = TestData()
    private val playlists = PlaylistRepositoryImpl(
        PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)

    /**
     * Sorted, so the comparisons do not depend on stored order.
     */
    private fun names() = runBlocking {
        playlists.observeAllPlaylists().awaitFirst { true }.getOrNull()!!.map { it.playlistName }.sorted()
    }

    @Test
    fun deletesTheSelectedPlaylistsOnly() {
        // Created before the view model, so its first load should list all three.
        runBlocking { listOf("Road", "Gym", "Sleep").forEach { playlists.createPlaylist(it, 1L) } }
        val viewModel = PlaylistSelectViewModel(playlists)
        idleUntil { viewModel.uiState.value.playList.size == 3 }

        // Road and Sleep are selected, each by one selectPlaylist call.
        viewModel.uiState.value.playList.filter { it.playlistName != "Gym" }.forEach(viewModel::selectPlaylist)
        viewModel.deletePlaylist()

        // The view model's list drops the deleted playlists; names then confirms the result
        // against storage.
        idleUntil { viewModel.uiState.value.playList.size == 1 }
        assertEquals(listOf("Gym"), names())
    }

    @Test
    fun selectAllTogglesEveryPlaylistAndATapTogglesOne() {
        runBlocking { listOf("Road", "Gym").forEach { playlists.createPlaylist(it, 1L) } }
        val viewModel = PlaylistSelectViewModel(playlists)
        idleUntil { viewModel.uiState.value.playList.size == 2 }

        // With none selected, select-all selects both.
        viewModel.selectAllPlaylist()
        assertEquals(listOf(true, true), viewModel.uiState.value.playList.map { it.isSelected })
        // A tap on a selected playlist clears only that one.
        viewModel.selectPlaylist(viewModel.uiState.value.playList.first())
        assertEquals(listOf(false, true), viewModel.uiState.value.playList.map { it.isSelected })
        // With one playlist unselected, select-all selects all again instead of clearing.
        viewModel.selectAllPlaylist()
        assertEquals(listOf(true, true), viewModel.uiState.value.playList.map { it.isSelected })
        // With every playlist selected, select-all clears them all.
        viewModel.selectAllPlaylist()
        assertEquals(listOf(false, false), viewModel.uiState.value.playList.map { it.isSelected })

        // Nothing selected: deleting keeps every playlist.
        viewModel.deletePlaylist()
        idleUntil { true }
        // Sorted, so Gym comes before Road.
        assertEquals(listOf("Gym", "Road"), names())
    }
}
