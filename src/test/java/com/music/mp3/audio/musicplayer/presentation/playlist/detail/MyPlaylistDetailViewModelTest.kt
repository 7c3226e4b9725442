/*
 * Builds a PlaybackFixture in a temporary folder, puts three of its songs into a new playlist
 * through a Room-backed PlaylistRepositoryImpl, and drives MyPlaylistDetailViewModel over them.
 * Playing a tapped song is checked both in the shared queue and in the view model's isPlaying
 * flags. Removing the songs is then checked through the repository's own flow.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import androidx.lifecycle.SavedStateHandle
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import kotlinx.coroutines.runBlocking
import model.PlayListWithSongs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class MyPlaylistDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture

    /**
     * Releases the fixture that the test builds; f is assigned only inside the test.
     */
    @After
    fun tearDown() = f.destroy()

    @Test
    fun playsTheTappedSongOfThePlaylistAndRemovesAllItsSongs() {
        f = PlaybackFixture(tmp.root)
        val data = f.graph.data
        val playlists = PlaylistRepositoryImpl(PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers)
        val id = runBlocking {
            val id = playlists.createPlaylist("Road", 1L).getOrNull()!!
            // Songs are added by file location: the first three of the fixture's.
            playlists.addManySongPlayList(id, f.songs.take(3).map { it.location })
            id
        }
        // The view model reads the playlist id from this saved-state key.
        val viewModel = MyPlaylistDetailViewModel(f.graph.queue, f.graph.playerManager, playlists,
            SavedStateHandle(mapOf("PLAYLIST_ID_TO_DETAIL_PLAYLIST" to id)))
        // The collected values are discarded; the test reads value while this collector runs.
        viewModel.playlistWithSongs.collectInto(mutableListOf<PlayListWithSongs>())
        assertTrue(f.idleUntil { viewModel.playlistWithSongs.value.songs.size == 3 })

        // The middle of the three songs, so the check cannot pass just by playing the first one.
        val tapped = viewModel.playlistWithSongs.value.songs[1]
        viewModel.playSongs(tapped)
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.id == tapped.id })
        // single throws unless exactly one row is flagged as playing.
        assertTrue(f.idleUntil { viewModel.playlistWithSongs.value.songs.single { it.isPlaying }.id == tapped.id })

        viewModel.removeManySongFromPlaylist()
        // Suspends until the playlist's song list is emitted empty; an error result never matches.
        runBlocking { playlists.observeAllSongPlaylistsById(id).awaitFirst { it.getOrNull()?.isEmpty() == true } }
    }
}
