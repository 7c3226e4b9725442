/*
 * Runs the folder screens inside the real app, using the database, media-store provider and
 * preferences from its own dependency graph. One test hides a folder from the folder tab's option
 * sheet, checks the hidden-folder list in the preferences and the rows, then unhides it from the
 * hidden-folders screen. Another lets internal storage browse real files under external storage,
 * and a third follows the folder tab's scan row to the scan screen. start must run before
 * navigate, since it sets the navigation host that navigate uses. Row and sheet lookups poll,
 * because list rows exist only once laid out.
 */
package com.music.mp3.audio.musicplayer.presentation.folder

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment
import com.music.mp3.audio.musicplayer.presentation.startLibrary
import com.music.mp3.audio.musicplayer.presentation.tap
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The folder screens over the running app: the folder tab, its option sheet, hidden folders and internal storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class FolderScreensTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication
    /**
     * These are getters, so each use reads the application of the running test.
     */
    private val component get() = app.generatedComponent() as AppSingletonComponent
    private val db get() = component.musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase

    @Before
    fun setUp() {
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    @Test
    fun `a folder hidden from its option sheet leaves the list and comes back from the hidden-folders screen`() {
        runBlocking {
            // There are two songs in two folders, so hiding Download leaves Music as the only
            // folder row.
            db.songsDao().insertAllSongs(listOf(song("/m/a.mp3", "A", folder = "Music"), song("/d/c.mp3", "C", folder = "Download")))
        }
        val activity = start()
        val folders = FolderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, folders).commitNow()

        row(folders, "Download").findViewById<View>(R.id.imvOption)!!.performClick()
        var sheet: FolderBottomSheet? = null
        waitFor { sheet = folders.childFragmentManager.findFragmentByTag("FolderBottomSheet") as FolderBottomSheet?; sheet?.view != null }
        idle(Duration.ofMillis(500))
        sheet!!.requireView().findViewById<View>(R.id.tvHide)!!.performClick()

        waitFor { hiddenFolders() == listOf("Download") }
        // The preference changes first and the list follows, so each is awaited separately.
        waitFor { "Download" !in names(folders) && "Music" in names(folders) }

        activity.supportFragmentManager.beginTransaction().remove(folders).commitNow()
        val hidden = navigate<BrileVelFragment>(R.id.action_mainContainerFragment_to_brileVelFragment)
        // Tapping the hidden folder's row unhides it: the preference list empties, and so does the
        // screen.
        row(hidden, "Download").performClick()
        waitFor { hiddenFolders().isEmpty() }
        waitFor { names(hidden).isEmpty() }
    }

    @Test
    fun `internal storage opens a tapped folder and shows its path and its audio`() {
        // Files go under the platform's external storage directory, and the provider root is
        // pointed there after the files exist.
        val root = android.os.Environment.getExternalStorageDirectory()
        mp3(File(root, "music"), "a.mp3", "A", "Ann", "X")
        mp3(File(root, "music"), "b.mp3", "B", "Ann", "X")
        AudioMediaStoreProvider.root = root
        start()
        val storage = navigate<FolderInternalStorageFragment>(R.id.action_mainContainerFragment_to_folderInternalStorageFragment)

        row(storage, "music").performClick()
        // Once the tapped folder opens, the path label ends with its name, and its rows then list
        // the songs by title.
        waitFor { storage.view?.findViewById<TextView>(R.id.tvPath)?.text.toString().endsWith("/music") }
        waitFor { names(storage).sorted() == listOf("A", "B") }
    }

    @Test
    fun `the folder tab's scan row opens the scan screen`() {
        val home = startLibrary(tmp.newFolder("device"), "A")
        var scan: View? = null
        waitFor {
            // The folder tab sits inside the home screen's current navigation fragment; a row
            // holding a tvScanMusic view is taken as the scan row.
            val folders = home.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<FolderFragment>()
            scan = folders.flatMap(::rows).firstOrNull { it.findViewById<View>(R.id.tvScanMusic) != null }
            scan != null
        }

        tap(scan!!)

        waitFor { home.navController.currentDestination?.id == R.id.scanMusicFragment }
    }

    /**
     * Set by start; reading it before start has run throws.
     */
    private lateinit var host: NavHostFragment

    /** Starts the app and puts the library's graph (home_nav_graph) in its navigation host, in place of the splash. */
    private fun start(): FragmentActivity {
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val nav = host.navController
        // The start destination is replaced with the internal storage screen before the graph is
        // set, and pending transactions run at once so that screen exists on return.
        nav.setGraph(nav.navInflater.inflate(R.navigation.home_nav_graph).apply { setStartDestination(R.id.folderInternalStorageFragment) }, null)
        host.childFragmentManager.executePendingTransactions()
        return activity
    }

    /** A screen reached through the graph's [action]. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> navigate(action: Int): F {
        host.navController.navigate(action)
        host.childFragmentManager.executePendingTransactions()
        // Returns the host's primary navigation fragment after the transaction has run, cast
        // unchecked to the caller's type.
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /**
     * Reads the stored hidden-folder names once from the current preferences.
     */
    private fun hiddenFolders() = runBlocking { component.localPreferencesStore().localePreferences.first().nameFolderList.toList() }

    private fun rows(fragment: Fragment): List<View> {
        // Only children the list has laid out are returned, and a fragment with no view gives an
        // empty list.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.rcvFolder) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row's label is its folder name or, on screens that list songs, its song title; rows with
     * neither are skipped.
     */
    private fun names(fragment: Fragment): List<String> = rows(fragment).mapNotNull { row ->
        (row.findViewById<TextView>(R.id.tvNameFolder) ?: row.findViewById<TextView>(R.id.tvNameSong))?.text?.toString()
    }

    private fun row(fragment: Fragment, name: String): View {
        var found: View? = null
        waitFor {
            found = rows(fragment).firstOrNull { row ->
                (row.findViewById<TextView>(R.id.tvNameFolder) ?: row.findViewById<TextView>(R.id.tvNameSong))?.text?.toString() == name
            }
            found != null
        }
        // The found row is returned only after a further 500 ms of main-looper time.
        idle(Duration.ofMillis(500))
        return found!!
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Each pass idles the main looper for 50 ms and sleeps 10 ms of real time; a condition still
     * false after 20 s fails with timed out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
