/*
 * Drives ScanRepositoryImpl against real MP3 files in a temporary folder and checks the rows it
 * writes, read back through the test database's DAOs. setUp points AudioMediaStoreProvider at a
 * fresh storage folder and registers it under the MediaStore authority. It then builds a
 * preferences store on a file in the same temporary root and wires the repository to the
 * extractor, the DAOs and that store, all on TestData's scope. Each test writes files with mp3(),
 * starts a scan through run(), which hands the scan a Recorder and blocks until its summary
 * arrives, and then queries the library.
 */
package com.dortalor.global.data.repository

import android.app.Application
import android.provider.MediaStore
import androidx.datastore.core.DataStoreFactory
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.datastore.DataStoreModule
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.mp3
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ScanCallback
import repository.ScanSummary
import result.Result2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanRepositoryImplTest {
    /**
     * A new folder is made for each test and removed after it, so the storage tree and prefs.pb
     * never carry over from one test to the next.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var data: TestData
    private lateinit var store: LocalPreferencesStoreImpl
    private lateinit var scan: ScanRepositoryImpl
    private lateinit var music: File

    @Before
    fun setUp() {
        music = tmp.newFolder("storage")
        // Sets the folder the provider serves before Robolectric registers it under
        // MediaStore.AUTHORITY, so media queries made during the test list this test's files.
        AudioMediaStoreProvider.root = music
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        data = TestData()
        // The DataStore file lives in the temporary root and shares data.scope with the store, so
        // scan options saved by a test stay in that test's file.
        store = LocalPreferencesStoreImpl(
            DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = data.scope) { File(tmp.root, "prefs.pb") },
            data.scope
        )
        val db = data.db
        // One scope is shared by the extractor, the repository and the store, so all their
        // coroutines belong to the TestData instance built just above.
        scan = ScanRepositoryImpl(MediaLocalExtractorImpl(data.app, data.scope), db.artistDao(), db.songsDao(),
            db.albumDao(), db.lyricistDao(), db.genreDao(), store, data.scope)
    }

    /** Records the progress and waits for the summary. */
    private class Recorder : ScanCallback {
        /**
         * Each report is a (current, total) pair, appended under a lock on the list itself so that
         * calls from several threads do not interleave.
         */
        val progress = mutableListOf<Pair<Int, Int>>()
        /**
         * Completed once by onCompleted, and run() waits on it; further complete calls on an
         * already completed deferred return false and change nothing.
         */
        val done = CompletableDeferred<Result2<ScanSummary>>()
        override fun onStarted() {}
        override fun onProgress(current: Int, total: Int) { synchronized(progress) { progress += current to total } }
        override fun onCompleted(result: Result2<ScanSummary>) { done.complete(result) }
    }

    /**
     * Runs block with a fresh Recorder, then waits up to 10 000 ms for onCompleted; a timeout
     * throws, and a result without a value fails through !!. block is not a suspend lambda, so a
     * call that needs a coroutine is wrapped in its own runBlocking inside it.
     */
    private fun run(block: (Recorder) -> Unit): Pair<Recorder, ScanSummary> = runBlocking {
        val recorder = Recorder()
        block(recorder)
        recorder to withTimeout(10_000) { recorder.done.await() }.getOrNull()!!
    }

    @Test
    fun firstScanFillsTheLibraryAndReportsProgressAndSummary() {
        // Two files in Music share album First; the third sits in Podcasts with its own album,
        // Talks, and genre Talk.
        mp3(File(music, "Music"), "a.mp3", "Alpha", "Ann", "First")
        mp3(File(music, "Music"), "b.mp3", "Beta", "Bob", "First")
        mp3(File(music, "Podcasts"), "c.mp3", "Gamma", "Ann", "Talks", genre = "Talk")

        val (recorder, summary) = run { runBlocking { scan.firstScanAllFolder(it) } }

        // Three files scanned into an empty library give (3, 3, 0); compare the rescan's (2, 1,
        // 1), where two songs remain, one is new and one was deleted.
        assertEquals(ScanSummary(3, 3, 0), summary)
        // Uses contains, not the last element, so the test only needs a 3-of-3 report to appear at
        // some point among the progress reports.
        assertTrue(recorder.progress.contains(3 to 3))
        runBlocking {
            // Takes the first emission that holds three songs, so an earlier emission with fewer
            // songs does not fail the test.
            val songs = data.songs.observeAllSongs().awaitFirst { it.getOrNull()?.size == 3 }.getOrNull()!!
            assertEquals(listOf("Alpha", "Beta", "Gamma"), songs.map { it.title })
            assertEquals(listOf("Ann", "Bob", "Ann"), songs.map { it.artist })
            assertEquals(listOf("Music", "Music", "Podcasts"), songs.map { it.folder })
            // Alpha was written without durationMs, so this is the length the scan reads for a
            // file that uses the helper's default.
            assertEquals(200_000L, songs.first().duration)
            assertEquals(listOf("First", "Talks"), data.db.albumDao().getAlbum().map { it.name })
            // Ann owns two songs but the compared set has her once; compared as a set because the
            // order of the rows is not asserted.
            assertEquals(setOf("Ann", "Bob"), data.db.artistDao().getArtists().map { it.name }.toSet())
            assertEquals(listOf("Gamma"), data.db.genreDao().getGenreWithSongs("Talk").awaitFirst { it != null }!!.songs.map { it.title })
            assertEquals(listOf("Alpha", "Beta"), data.db.albumDao().getAlbumWithSongsByName("First").awaitFirst { it != null }!!.songs.map { it.title }.sorted())
        }
    }

    @Test
    fun rescanKeepsFavouritesAndPlayCountsRemovesGoneSongsAndAppliesTheScanOptions() {
        mp3(File(music, "Music"), "a.mp3", "Alpha", "Ann", "First")
        // Keeps the File so that it can be deleted before the rescan.
        val gone = mp3(File(music, "Music"), "b.mp3", "Beta", "Bob", "Second")
        run { runBlocking { scan.firstScanAllFolder(it) } }
        runBlocking {
            // The song is looked up by the same path the scan stored, which is the file's absolute
            // path under music.
            val alpha = data.songs.getSongsFromLocations(listOf(File(music, "Music/a.mp3").path)).getOrNull()!!.single()
            // These values exist only in the database, so seeing them after the rescan shows that
            // the rescan updates existing rows instead of replacing them.
            data.songs.updateSong(alpha.copy(isFavourite = true, playCount = 3))
            // With these options saved, the rescan leaves out short.mp3 (10 000 ms), small.mp3
            // (size 20 000) and everything in Podcasts, while c.mp3, which uses the defaults, is
            // added.
            runBlocking { store.saveScanOption(50, 30, listOf("audio/mpeg"), listOf("Podcasts")) }
        }
        gone.delete()
        mp3(File(music, "Music"), "c.mp3", "Gamma", "Cid", "First")
        mp3(File(music, "Music"), "short.mp3", "Short", "Cid", "First", durationMs = 10_000)
        mp3(File(music, "Music"), "small.mp3", "Small", "Cid", "First", size = 20_000)
        mp3(File(music, "Podcasts"), "talk.mp3", "Talk", "Cid", "Talks")

        // Unlike firstScanAllFolder above, this call needs no runBlocking around it.
        val (_, summary) = run { scan.scanAndRemoveIfNeed(it) }

        // Two songs remain (Alpha and Gamma), one was added (Gamma) and one was removed (Beta,
        // whose file was deleted).
        assertEquals(ScanSummary(2, 1, 1), summary)
        runBlocking {
            val songs = data.songs.observeAllSongs().awaitFirst { it.getOrNull()?.size == 2 }.getOrNull()!!
            assertEquals(listOf("Alpha", "Gamma"), songs.map { it.title })
            assertTrue(songs[0].isFavourite)
            assertEquals(3, songs[0].playCount)
            // Album Second disappears with Beta, and Talks never appears because talk.mp3 was
            // filtered out.
            assertEquals(listOf("First"), data.db.albumDao().getAlbum().map { it.name })
            assertEquals(setOf("Ann", "Cid"), data.db.artistDao().getArtists().map { it.name }.toSet())
        }
    }
}
