/*
 * Exercises SongSearchViewModel against real repositories built over the playback fixture's
 * database and singletons. Setup waits until the folder list has loaded. Each query is then given
 * 400 ms of looper time, and its echo in the UI state is awaited before the grouped results are
 * checked: a song section header followed by matching song items, and folder items with their song
 * counts. Playing a found song must reach the shared queue and flag that item as playing.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch

import androidx.lifecycle.SavedStateHandle
import app.songsearch.FolderItem
import app.songsearch.SearchTitle
import app.songsearch.SongItem
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.ArtistLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.repository.AlbumRepositoryImpl
import com.dortalor.global.data.repository.ArtistRepositoryImpl
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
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

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class SongSearchViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture
    private lateinit var viewModel: SongSearchViewModel

    @Before
    fun setUp() {
        f = PlaybackFixture(tmp.root)
        val data = f.graph.data
        // data.songs and f.graph.queue each fill two constructor slots. The arguments must follow
        // the constructor's order.
        viewModel = SongSearchViewModel(
            data.app,
            PlaylistRepositoryImpl(PlayListDataSourceImpl(data.errorMapper, data.dispatchers, data.db.playListDao()), data.dispatchers),
            AlbumRepositoryImpl(AlbumLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.albumDao())),
            ArtistRepositoryImpl(ArtistLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.artistDao())),
            data.songs, f.graph.playerManager, f.graph.queue, f.graph.queue, data.songs,
            MediaLocalUtil(data.dispatchers), SavedStateHandle())
        // The return value of idleUntil is not checked here, so a load that times out shows up
        // only through the assertions that follow.
        f.idleUntil { viewModel.allFolder.isNotEmpty() }
    }

    @After
    fun tearDown() = f.destroy()

    @Test
    fun searchFindsSongsAndFoldersAndPlaysTheTappedSong() {
        viewModel.queryTextChange("Song 2")
        // Waiting for the state's query to equal the typed text ensures the results come from this
        // query and not from an earlier one.
        f.settle(400)
        assertTrue(f.idleUntil { viewModel.getUiState().value.query == "Song 2" })
        val songs = viewModel.getUiState().value.songs
        // The first entry is a SearchTitle for the SONG tab, with false as its flag. Song items
        // follow it, so index 1 is the first match.
        assertEquals(SearchTitle(SearchTabCategory.SONG, false), songs.first())
        // The fixture titles are Song 0 to Song 3, and only Song 2 contains "Song 2".
        assertEquals(listOf("Song 2"), songs.filterIsInstance<SongItem>().map { it.song.title })

        viewModel.playSongs((songs[1] as SongItem).song)
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.title == "Song 2" })
        // The state is read again on every poll, because the playing flag arrives in a later
        // state, after the queue has changed.
        assertTrue(f.idleUntil { (viewModel.getUiState().value.songs[1] as SongItem).song.isPlaying })

        // Folders match on the folder names counted from the library.
        viewModel.queryTextChange("Mus")
        f.settle(400)
        assertTrue(f.idleUntil { viewModel.getUiState().value.query == "Mus" })
        // Expects exactly one matching folder, named Music, that holds all four fixture songs.
        assertEquals(listOf("Music" to 4), viewModel.getUiState().value.folders
            .filterIsInstance<FolderItem>().map { it.folder.name to it.folder.count })
    }
}
