/*
 * Tests LyricViewModel against TestData's data layer, a preferences store in a temporary folder
 * and a queue manager built on both. playing() inserts one song, loads it back through the
 * repository, appends it to the queue and makes it current. The tests cover offering clipboard
 * text, saving it to the playing song, resetting it, failure with no current song, and the import
 * guide flag.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dortalor.global.data.TestData
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LyricViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val data = TestData()
    /**
     * The value is lazy because the TemporaryFolder rule creates its root only when the test runs,
     * after field initialisers.
     */
    private val store by lazy { preferencesStore(tmp.root) }
    /**
     * Built lazily as well, since it needs the store.
     */
    private val queue by lazy { PlayQueueMusicManagerImpl(store, data.scope) }

    private fun playing(): com.dortalor.global.domain.model.Song = runBlocking(Dispatchers.IO) {
        data.db.songsDao().insertAllSongs(listOf(song("/music/a.mp3", "Alpha")))
        // Loading back through the repository gives the domain Song; getOrNull()!! fails the test
        // if the lookup fails.
        val alpha = data.songs.getSongsFromLocations(listOf("/music/a.mp3")).getOrNull()!!.single()
        queue.appendSongs(listOf(alpha))
        queue.setCurrentIndex(0)
        alpha
    }

    @Test
    fun aCopiedLyricIsOfferedThenSavedToThePlayingSongAndResetClearsIt() {
        playing()
        val viewModel = LyricViewModel(data.songs, queue, store, EventChannel(), data.app)
        val events = mutableListOf<ImportLyricUiState>()
        val job = viewModel.eventFlow.collectInto(events)

        val clipboard = data.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("lyric", "La la la"))
        // The view model offers the clipboard's plain text as the text to import.
        idleUntil { viewModel.copyTextState.value == "La la la" }

        // Loads the queue's current song into the view model before the lyric is applied.
        viewModel.updateCurrentSong()
        viewModel.updateSongLyric(viewModel.copyTextState.value)
        idleUntil { events == listOf(ImportLyricUiState.SUCCESS) }
        // The songs table has no lyric column, so the lyric lives on the queued song.
        assertEquals("La la la", queue.currentSong.value!!.lyric)
        // A successful save empties the offered clipboard text.
        assertEquals("", viewModel.copyTextState.value)

        // Saving an empty string clears the lyric and sends a second event.
        viewModel.updateSongLyric("")
        idleUntil { events.size == 2 && queue.currentSong.value!!.lyric == "" }
        job.cancel()
    }

    @Test
    fun withoutAPlayingSongTheImportFails() {
        val viewModel = LyricViewModel(data.songs, queue, store, EventChannel(), data.app)
        val events = mutableListOf<ImportLyricUiState>()
        val job = viewModel.eventFlow.collectInto(events)

        viewModel.updateCurrentSong()
        viewModel.updateSongLyric("words")

        // With nothing queued there is no current song, so the import reports FAIL.
        idleUntil { events == listOf(ImportLyricUiState.FAIL) }
        job.cancel()
    }

    @Test
    fun theImportGuideShowsUntilItIsTurnedOff() {
        val viewModel = LyricViewModel(data.songs, queue, store, EventChannel(), data.app)
        // On a fresh store the guide is shown.
        idleUntil { viewModel.shouldShowImportLyricGuide() }

        viewModel.neverShowImportLyricGuideAgain()

        idleUntil { !viewModel.shouldShowImportLyricGuide() }
    }
}
