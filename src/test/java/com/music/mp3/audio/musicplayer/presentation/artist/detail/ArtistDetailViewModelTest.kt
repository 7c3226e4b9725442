/*
 * Checks the artist detail view model over a three-song fixture. After an artist is chosen its
 * songs load, and play-all starts from the first song with repeat off and marks that song as
 * playing. The artist row is inserted before the view model is built. The name comes from
 * setArtistName; the saved state handle is left empty.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail

import androidx.lifecycle.SavedStateHandle
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl
import com.dortalor.global.data.datasource.local.ArtistLocalDataSourceImpl
import com.dortalor.global.data.repository.AlbumRepositoryImpl
import com.dortalor.global.data.repository.ArtistRepositoryImpl
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import kotlinx.coroutines.runBlocking
import model.ArtistWithSongs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class ArtistDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var f: PlaybackFixture

    @After
    fun tearDown() = f.destroy()

    @Test
    fun playAllPlaysTheArtistsSongsFromTheFirstAndMarksThePlayingOne() {
        // With count = 3 the fixture has three songs, and the artist Unknown is expected to own
        // all three.
        f = PlaybackFixture(tmp.root, count = 3)
        val data = f.graph.data
        runBlocking { data.db.artistDao().insertAllArtists(listOf(ArtistEntity("Unknown"))) }
        val viewModel = ArtistDetailViewModel(
            ArtistRepositoryImpl(ArtistLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.artistDao())),
            AlbumRepositoryImpl(AlbumLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.albumDao())),
            f.graph.playerManager, f.graph.queue, SavedStateHandle())
        val seen = mutableListOf<ArtistWithSongs?>()
        viewModel.allSongByArtistName.collectInto(seen)
        viewModel.setArtistName(ArtistWithSongAndAlbumCount("Unknown", null, 3, 1))
        assertTrue(f.idleUntil { viewModel.allSongByArtistName.value?.songs?.size == 3 })

        viewModel.playAllSong()
        val first = viewModel.allSongByArtistName.value!!.songs.first()
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.id == first.id })
        // Play-all leaves the queue without repeat.
        assertEquals(RepeatMode.NO_REPEAT, (f.graph.queue as PlayQueueMusicManagerImpl).repeatMode.value)
        // The check holds only when exactly one song in the list is marked playing and that song
        // is the first.
        assertTrue(f.idleUntil { viewModel.allSongByArtistName.value!!.songs.single { it.isPlaying }.id == first.id })
    }
}
