/*
 * Checks that the album detail view model lists the album's songs from the database. It also
 * checks that playing a tapped song makes it the queue's current song and marks only that song as
 * playing in the shown list. The fixture's graph supplies the database, queue and player manager,
 * and the album row is inserted before the view model is built. Every emitted album is collected
 * into a list, and the assertions read its last entry.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import androidx.lifecycle.SavedStateHandle
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.datasource.local.AlbumLocalDataSourceImpl
import com.dortalor.global.data.repository.AlbumRepositoryImpl
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.service.PlaybackFixture
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import kotlinx.coroutines.runBlocking
import model.AlbumWithSongs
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
class AlbumDetailViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Nullable, so tearDown destroys a fixture only when the test created one.
     */
    private var f: PlaybackFixture? = null

    @After
    fun tearDown() {
        f?.destroy()
    }

    @Test
    fun anAlbumOpenedFromTheListPlaysFromTheTappedSongAndMarksIt() {
        // Inside the lambda, f is this property and not the new local, because a local is not in
        // scope in its own initializer; that is how tearDown reaches the fixture.
        val f = PlaybackFixture(tmp.root).also { f = it }
        val data = f.graph.data
        // The fixture's songs all belong to the album "Unknown".
        runBlocking { data.db.albumDao().insertAllAlbums(listOf(AlbumEntity("Unknown"))) }
        val viewModel = AlbumDetailViewModel(
            AlbumRepositoryImpl(AlbumLocalDataSourceImpl(data.errorMapper, data.dispatchers, data.db.albumDao())),
            SavedStateHandle(mapOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to "Unknown")), f.graph.queue, f.graph.playerManager)
        val shown = mutableListOf<AlbumWithSongs>()
        viewModel.albumWithSongs.collectInto(shown)
        assertTrue(f.idleUntil { shown.lastOrNull()?.songs?.size == 4 })
        assertEquals("Unknown", shown.last().album?.name)

        val tapped = shown.last().songs[2]
        viewModel.playSongs(tapped)
        assertTrue(f.idleUntil { f.graph.queue.currentSong.value?.id == tapped.id })
        assertTrue(f.idleUntil { shown.last().songs.single { it.isPlaying }.id == tapped.id })
    }
}
