/*
 * Builds MainContainerViewModel by hand from the real data layer and checks the first scan and the
 * restoring of a saved queue. The parts are TestData's database and scope, DataStore files in a
 * temporary folder, the scan, playlist and queue-state repositories, and the queue service. MP3
 * files are written under the fake MediaStore's root, and scanFolderWhenAllowPermission fills the
 * library. saveQueueState followed by syncQueueState rebuilds the play queue from the saved paths.
 * A custom dispatcher on the preferences store can hold its launches in a deque, so a test can run
 * them later in an order it picks.
 */
package com.music.mp3.audio.musicplayer

import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.media3.session.MediaSessionService
import app.coroutine.AppCoroutineScopeProvider
import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.TestData
import com.dortalor.global.data.datasource.datastore.DataStoreModule
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStoreImpl
import com.dortalor.global.data.datasource.datastore.QueueStateProviderImpl
import com.dortalor.global.data.datasource.local.PlayListDataSourceImpl
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.mp3
import com.dortalor.global.data.repository.PlaylistRepositoryImpl
import com.dortalor.global.data.repository.QueueStateRepositoryImpl
import com.dortalor.global.data.repository.ScanRepositoryImpl
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.di.AppModule
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import com.squareup.moshi.Moshi
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.playback.PlayQueueManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainContainerViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var data: TestData
    private lateinit var music: File
    private lateinit var queueState: QueueStateRepositoryImpl
    private lateinit var viewModel: MainContainerViewModel
    private lateinit var queue: PlayQueueManager
    private lateinit var prefs: DataStore<LocalPreferences>
    /** The store's launches are held here while it is set, else run on the app's IO dispatcher. */
    @Volatile private var held: ConcurrentLinkedDeque<Runnable>? = null

    @Before
    fun setUp() {
        music = tmp.newFolder("storage")
        AudioMediaStoreProvider.root = music
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        data = TestData()
        // The playback service is not run here: the controller that the player manager starts finds
        // no service to bind.
        shadowOf(data.app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
        // The preferences DataStore writes prefs.pb in the temporary folder; the test keeps this
        // handle to read the first-scan flag directly.
        prefs = DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = data.scope) { File(tmp.root, "prefs.pb") }
        // The scope's own dispatcher, used for launches whenever no deque is set.
        val io = data.scope.coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val store = LocalPreferencesStoreImpl(prefs, object : AppCoroutineScopeProvider {
            override val coroutineContext = data.scope.coroutineContext + object : CoroutineDispatcher() {
                // When held is non-null the block is queued there and not run; otherwise it goes
                // to the scope's dispatcher. held is read once per dispatch, so changing it
                // affects only later launches.
                override fun dispatch(context: CoroutineContext, block: Runnable) { held?.add(block) ?: io.dispatch(context, block) }
            }
        })
        // Queue state lives in its own DataStore file, queue.pb, on the same scope.
        queueState = QueueStateRepositoryImpl(QueueStateProviderImpl(
            DataStoreFactory.create(DataStoreModule.userLocalSerializer(), scope = data.scope) { File(tmp.root, "queue.pb") },
            data.scope))
        val db = data.db
        // The scan gets the same LocalPreferencesStoreImpl, so its preference updates pass through
        // the holding dispatcher.
        val scan = ScanRepositoryImpl(MediaLocalExtractorImpl(data.app, data.scope), db.artistDao(), db.songsDao(),
            db.albumDao(), db.lyricistDao(), db.genreDao(), store, data.scope)
        val playlists = PlaylistRepositoryImpl(PlayListDataSourceImpl(data.errorMapper, data.dispatchers, db.playListDao()), data.dispatchers)
        // This one queue object goes to the view model in three argument positions, so its songs
        // and current song show whatever the view model restores.
        queue = AppModule.providesQueueService(store, data.scope)
        viewModel = MainContainerViewModel(
            data.app, scan, queue, queueState, data.songs,
            AppModule.providePlayerManager(data.app, queue, store),
            AppModule.providesExoPlayer(data.app), store, playlists, queue, MediaLocalUtil(data.dispatchers), queue,
            AppSessionStateManager(Moshi.Builder().build()), EventChannel(), SavedStateHandle()
        )
    }

    /** Runs the main looper until [check] holds (at most 10 s). */
    private fun <T> waitFor(read: () -> T, check: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            // Returns the last value read even on timeout, so the assertion after the call reports
            // what was actually seen.
            if (check(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(20)
        }
    }

    /** The IO pool may run the store's writes in any order; here the last step's goes first. */
    @Test
    fun theFirstScanLeavesTheFlagSetWhateverOrderItsWritesLandIn() {
        // Writes three files, Song 0 to Song 2, into the Music folder.
        repeat(3) { mp3(File(music, "Music"), "$it.mp3", "Song $it", "Ann", "First") }
        // From here on the store's launches are held instead of run.
        val writes = ConcurrentLinkedDeque<Runnable>().also { held = it }
        viewModel.scanFolderWhenAllowPermission()
        // Waits until the scan has put all three songs into the database.
        waitFor({ runBlocking { data.songs.observeAllSongs().first() }.getOrNull().orEmpty().size }) { it == 3 }
        held = null
        // Runs the held writes newest first, the reverse of the order they were launched in.
        writes.descendingIterator().forEach { it.run() }
        // An update of its own waits for the ones before it.
        assertTrue(runBlocking { prefs.updateData { it } }.isFirstTimeScan)
    }

    @Test
    fun onGrantTheFirstScanFillsTheLibraryAndTheLastQueueIsRestored() {
        mp3(File(music, "Music"), "a.mp3", "Alpha", "Ann", "First")
        mp3(File(music, "Music"), "b.mp3", "Beta", "Bob", "First")

        viewModel.scanFolderWhenAllowPermission()

        val titles = waitFor({
            runBlocking { data.songs.observeAllSongs().first() }.getOrNull().orEmpty().map { it.title }.sorted()
        }) { it.size == 2 }
        assertEquals(listOf("Alpha", "Beta"), titles)

        // The queue saved by the last session: b then a, at a, 4.2 s in.
        queueState.saveQueueState(listOf(File(music, "Music/b.mp3").path, File(music, "Music/a.mp3").path), 1, 4_200L)
        // Waits until the saved state reaches the flow, so syncQueueState reads both paths.
        waitFor({ runBlocking { queueState.queueStateFlow.first() }.locations.size }) { it == 2 }
        viewModel.syncQueueState()

        // The queue must keep the saved order, b then a, and its current song must be the one at
        // the saved index.
        val restored = waitFor({ queue.songs.map { it.title } }) { it.size == 2 }
        assertEquals(listOf("Beta", "Alpha"), restored)
        assertEquals("Alpha", queue.currentSong.value?.title)
    }

    @Test
    fun aSavedQueueThatLostASongBeforeTheCurrentOneRestoresAtTheSameSong() {
        mp3(File(music, "Music"), "a.mp3", "Alpha", "Ann", "First")
        mp3(File(music, "Music"), "b.mp3", "Beta", "Bob", "First")
        viewModel.scanFolderWhenAllowPermission()
        waitFor({ runBlocking { data.songs.observeAllSongs().first() }.getOrNull().orEmpty().size }) { it == 2 }

        // The last session's queue: a song deleted since, then b, then a, at a.
        val saved = listOf("gone.mp3", "b.mp3", "a.mp3").map { File(music, "Music/$it").path }
        // Index 2 points at a.mp3 in the saved list; once gone.mp3 is dropped the list has two
        // songs, so the current song cannot be taken at index 2.
        queueState.saveQueueState(saved, 2, 0L)
        waitFor({ runBlocking { queueState.queueStateFlow.first() }.locations.size }) { it == 3 }
        viewModel.syncQueueState()

        // Only the two scanned songs come back, in saved order, and the current song is still
        // Alpha.
        assertEquals(listOf("Beta", "Alpha"), waitFor({ queue.songs.map { it.title } }) { it.size == 2 })
        assertEquals("Alpha", queue.currentSong.value?.title)
    }
}
