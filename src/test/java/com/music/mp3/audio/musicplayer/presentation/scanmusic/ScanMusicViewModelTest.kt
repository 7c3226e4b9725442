/*
 * Tests the scan view model against a real scan repository over an in-memory database, a
 * preferences store in a temporary folder, and a MediaStore provider served from files on disk.
 * viewModel() wires these together and also returns the store. Tests use it to check which filters
 * a scan saved, or to seed saved filters before reading the state. One test picks size, duration
 * and format filters and scans two files to the end. The other checks that saved filters come back
 * selected and that tapping a selected format clears it.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic

import android.app.Application
import android.provider.MediaStore
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import app.scanmusic.ScanMusicUiState
import com.dortalor.global.data.TestData
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.mp3
import com.dortalor.global.data.repository.ScanRepositoryImpl
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanMusicViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun viewModel(music: File): Pair<ScanMusicViewModel, com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl> {
        // The root is set before the provider is registered, so MediaStore queries list the files
        // under the given folder.
        AudioMediaStoreProvider.root = music
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val data = TestData()
        val store = preferencesStore(tmp.newFolder("prefs"))
        val db = data.db
        val scan = ScanRepositoryImpl(MediaLocalExtractorImpl(data.app, data.scope), db.artistDao(), db.songsDao(),
            db.albumDao(), db.lyricistDao(), db.genreDao(), store, data.scope)
        // The queue gets its own coroutine scope, separate from the test data scope used by the
        // scan.
        val queue = PlayQueueMusicManagerImpl(store, DefaultAppCoroutineScope(DefaultCoroutineScopeProvider()))
        return ScanMusicViewModel(scan, store, queue) to store
    }

    @Test
    fun scanWithTheChosenFiltersSavesThemAndRunsToTheEnd() {
        val music = tmp.newFolder("storage")
        mp3(File(music, "Music"), "a.mp3", "Alpha", "Ann", "First", size = 200_000)
        mp3(File(music, "Music"), "b.mp3", "Beta", "Bob", "First", size = 200_000)
        val (viewModel, store) = viewModel(music)
        val state = viewModel.uiState.value

        // Options are found by their label resource. The saved values checked below show that the
        // 100 kB option stores 100 and the 60 s option stores 60.
        viewModel.selectSize(state.sizeOption.first { it.contentRes == R.string.kb_100 })
        viewModel.selectDuration(state.durationOption.first { it.contentRes == R.string.sec_60 })
        viewModel.selectFormat(state.formatOption.first { it.contentRes == R.string.aac })
        viewModel.scanMusic()

        // processScan reaching 100 marks the end of the scan; both written files are counted,
        // giving totalSong 2.
        idleUntil { viewModel.uiState.value.processScan == 100 }
        assertEquals(2, viewModel.uiState.value.totalSong)
        val saved = store.scanOption.value!!
        assertEquals(100L, saved.sizeQuery)
        assertEquals(60L, saved.durationQuery)
        // Only membership is checked, so other authorized types may sit in the list alongside
        // audio/aac.
        assertEquals(true, saved.authorizedListList.contains("audio/aac"))
    }

    @Test
    fun savedFiltersAreShownAsChosenAndAFormatTapTogglesIt() {
        val (viewModel, store) = viewModel(tmp.newFolder("storage"))
        // Saves size 300, duration 90 and one format. The view model observes the store, so its
        // state changes only after this write arrives.
        kotlinx.coroutines.runBlocking { store.saveScanOption(300, 90, listOf("audio/ogg"), emptyList()) }

        idleUntil { viewModel.uiState.value.sizeOption.single { it.selected }.value == 300L }
        val state: ScanMusicUiState = viewModel.uiState.value
        assertEquals(90L, state.durationOption.single { it.selected }.value)
        assertEquals(listOf(R.string.ogg), state.formatOption.filter { it.isSelected }.map { it.contentRes })

        // Tapping the already-selected ogg option deselects it, leaving no format selected. The
        // check reads the state right after, with no wait.
        viewModel.selectFormat(state.formatOption.first { it.contentRes == R.string.ogg })
        assertEquals(emptyList<Int>(), viewModel.uiState.value.formatOption.filter { it.isSelected }.map { it.contentRes })
    }
}
