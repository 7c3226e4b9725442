/*
 * Checks the albums list view model against a real database: two albums are listed, adding one to
 * the queue puts its songs there, and creating a playlist from it stores a playlist holding those
 * songs. Each action reports one success event. The tests read these events from a list that has
 * been collected since construction.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import app.album.support.UpdateActionSuccess
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.AlbumRepositoryImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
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
class AlbumViewModelTest {
    /**
     * The test application's graph provides the database, song repository, queue and player
     * manager used by the repositories built here.
     */
    private val graph = (RuntimeEnvironment.getApplication() as PlaybackTestApp).graph
    private val data = graph.data
    private val playlists = PlaylistRepositoryImpl(
        PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
    private val events = EventChannel<UpdateActionSuccess>()
    private val viewModel: AlbumViewModel
    private val sent = mutableListOf<UpdateActionSuccess>()

    /**
     * Album First holds songs A and B and Talks holds C, so every count checked below for First is
     * 2.
     */
    init {
        runBlocking {
            data.db.songsDao().insertAllSongs(listOf(
                song("/a.mp3", "A", album = "First"), song("/b.mp3", "B", album = "First"), song("/c.mp3", "C", album = "Talks")
            ))
            data.db.albumDao().insertAllAlbums(listOf(AlbumEntity("First", "Ann"), AlbumEntity("Talks", "Bob")))
        }
        viewModel = AlbumViewModel(
            AlbumRepositoryImpl(AlbumLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.albumDao())),
            data.songs, graph.playerManager, graph.queue, playlists, events)
        // Collection starts before any test action, so each event lands in sent in the order it is
        // sent.
        viewModel.eventFlow.collectInto(sent)
    }

    @Test
    fun albumsAreListedAndAnAlbumGoesToTheQueueAndToANewPlaylist() {
        val shown = mutableListOf<List<Any>>()
        val job = viewModel.allAlbums.collectInto(shown)
        idleUntil { shown.lastOrNull()?.size == 2 }
        assertEquals(listOf("First", "Talks"), viewModel.allAlbums.value.map { it.name })

        // First has two songs, so the event carries 2 with the queue string and the queue ends up
        // holding A and B.
        viewModel.addToQueue("First")
        idleUntil { sent.size == 1 }
        assertEquals(UpdateActionSuccess(R.string.count_song_added_to_queue, 2), sent[0])
        assertEquals(listOf("A", "B"), graph.queue.songs.map { it.title }.sorted())

        viewModel.createPlayList("First", "Mix")
        idleUntil { sent.size == 2 }
        assertEquals(UpdateActionSuccess(R.string.count_song_added_to_playlist, 2), sent[1])
        // awaitFirst with an always-true predicate takes the first emission, and single fails
        // unless exactly one playlist exists.
        val mix = runBlocking { playlists.observeAllPlaylists().awaitFirst { true }.getOrNull()!!.single() }
        assertEquals("Mix" to 2, mix.playlistName to mix.count)
        job.cancel()
    }
}
