/*
 * Tests the folder screen's view model against the test app's shared graph, seeded with three
 * songs in two folders ("Music" holds two and "Download" holds one). The constructor inserts the
 * songs before it builds the view model, so the first folder emissions already include them. Each
 * test collects a flow into a list, drives the view model, waits with idleUntil for the expected
 * emission and then asserts. Hidden folders are checked both through the view model's flows and
 * through the names saved in the preference store.
 */
package com.music.mp3.audio.musicplayer.presentation.folder

import app.folder.FolderOption
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.song
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import folder.FolderEvent
import folder.FolderMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class FolderViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as PlaybackTestApp
    private val graph = app.graph
    private val events = EventChannel<FolderEvent>()
    private val viewModel: FolderViewModel

    init {
        runBlocking {
            // The insert blocks so that the rows exist before the view model is constructed below.
            graph.data.db.songsDao().insertAllSongs(listOf(
                song("/m/a.mp3", "A", folder = "Music"), song("/m/b.mp3", "B", folder = "Music"),
                song("/d/c.mp3", "C", folder = "Download")
            ))
        }
        // The playlist repository is built by hand from the graph's error mapper, dispatchers and
        // playlist DAO.
        val playlists = PlaylistRepositoryImpl(
            PlayListDataSourceImpl(graph.data.errorMapper, graph.data.dispatchers, graph.data.db.playListDao()),
            graph.data.dispatchers)
        viewModel = FolderViewModel(app, graph.data.songs, playlists, graph.playerManager, graph.queue, graph.store, events)
    }

    /**
     * Reads the hidden folder names that the store keeps in nameFolderList.
     */
    private fun hiddenInStore() = runBlocking { graph.store.localePreferences.first().nameFolderList.toList() }

    @Test
    fun hidingAFolderMovesItToTheHiddenListAndUnhidingBringsItBack() {
        val shown = mutableListOf<List<FolderOption>>()
        val hidden = mutableListOf<List<FolderWithSongCount>>()
        val shownJob = viewModel.getAllFolderSubtractHideFolder.collectInto(shown)
        val hiddenJob = viewModel.getAllFolderWithHideFolder.collectInto(hidden)
        // Four rows are the two seeded folders plus two entries added after them, which the
        // assertion two lines down names as internal storage and hidden folders.
        idleUntil { shown.lastOrNull()?.size == 4 }
        // The order of the two real folders is not asserted, so they are sorted by name; their
        // counts of 1 and 2 match the seeded songs.
        assertEquals(listOf("Download" to 1, "Music" to 2), shown.last().take(2).map { it.folder.name to it.folder.count }.sortedBy { it.first })
        assertEquals(listOf(app.getString(R.string.internal_storage), app.getString(R.string.hidden_folders)),
            shown.last().drop(2).map { it.folder.name })

        viewModel.hideFolder("Download")
        // Hiding Download removes one row from the shown list (4 to 3) and makes it the only
        // hidden folder.
        idleUntil { shown.last().size == 3 && hidden.lastOrNull()?.map { it.name } == listOf("Download") }
        assertEquals("Music", shown.last().first().folder.name)
        assertEquals(listOf("Download"), hiddenInStore())

        viewModel.showFolder("Download")
        // Showing it again restores four shown rows and leaves the hidden list empty.
        idleUntil { shown.last().size == 4 && hidden.last().isEmpty() }
        assertEquals(emptyList<String>(), hiddenInStore())
        // Cancels the collectors so they stop when the test ends.
        shownJob.cancel()
        hiddenJob.cancel()
    }

    @Test
    fun addingAFolderToTheQueueAppendsItsSongsAndSaysHowMany() {
        val sent = mutableListOf<FolderEvent>()
        val job = viewModel.getEventFlow().collectInto(sent)
        viewModel.addToQueue("Music")
        idleUntil { sent.isNotEmpty() }
        // single() also requires that exactly one event was sent; the count of 2 is the number of
        // songs in Music.
        assertEquals(FolderMessage(R.string.count_song_added_to_queue, 2), sent.single())
        // The appended order is not asserted, so the titles are sorted.
        assertEquals(listOf("A", "B"), graph.queue.songs.map { it.title }.sorted())
        job.cancel()
    }
}
