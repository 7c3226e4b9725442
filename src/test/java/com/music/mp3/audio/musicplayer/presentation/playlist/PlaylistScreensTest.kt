/*
 * Starts the real app (MainActivity under ShowCaseApplication) in Robolectric, seeds or reads its
 * Room database through the Hilt component, and works the playlist screens by finding views and
 * clicking them. Each test either adds PlaylistFragment straight over the activity, or swaps the
 * navigation host's graph for home_nav_graph and navigates by action id. The helpers share one
 * pattern: poll a condition while advancing the main looper (waitFor), then idle a little longer
 * before touching a view, so row, sheet and click chain without explicit waits. start must run
 * before navigate, since start sets host.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectedFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment
import host.mediastore.AudioMediaStoreProvider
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

/** The playlist screens over the running app: the playlist tab with its sheets, bulk delete and adding songs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h1600dp")
class PlaylistScreensTest {
    /**
     * A fresh folder per test that backs the fake media store root.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication
    /**
     * The same database instance the app's component hands out, so rows inserted here are what the
     * screens observe.
     */
    private val db get() = (app.generatedComponent() as AppSingletonComponent).musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase

    @Before
    fun setUp() {
        // Must be set before the provider is registered on the next line.
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        // Routes MediaStore queries made by the app to the test provider.
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Binding to a MediaSessionService then fails, so no playback service gets bound by the
        // screens under test.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    /**
     * Names in the order of the DAO's first emission.
     */
    private fun playlistNames() = runBlocking { db.playListDao().getAllPlaylists().first() }.map { it.playlistName }

    @Test
    fun `a playlist named in the create sheet is stored and listed`() {
        val playlists = open(PlaylistFragment())
        // Opens the create sheet, which is then looked up by tag in the fragment's child fragment
        // manager.
        click(playlists.requireView().findViewById<View>(R.id.lytAddNewPlaylist)!!)

        val sheet = sheet<CreatePlaylistBottomSheet>(playlists, "CreatePlaylistBottomSheet")
        sheet.requireView().findViewById<EditText>(R.id.edtNamePlaylist)!!.setText("Road trip")
        click(sheet.requireView().findViewById<View>(R.id.btnCreate)!!)

        // The database is checked first, then the list row, which appears only once the fragment's
        // list redraws.
        waitFor { playlistNames() == listOf("Road trip") }
        row(playlists, R.id.rvPlaylist, R.id.tvNamePlayList, "Road trip")
    }

    @Test
    fun `the playlist sheet renames a playlist and deletes it after confirmation`() {
        // Seeded before the screen opens, so the first list already holds it.
        runBlocking { db.playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L)) }
        val playlists = open(PlaylistFragment())

        click(row(playlists, R.id.rvPlaylist, R.id.tvNamePlayList, "Road trip").findViewById<View>(R.id.imvOption)!!)
        // The option sheet is looked up under the tag AlbumBottomSheet, although its type is
        // PlaylistBottomSheet.
        click(sheet<PlaylistBottomSheet>(playlists, "AlbumBottomSheet").requireView().findViewById<View>(R.id.tvRename)!!)
        val rename = sheet<CreatePlaylistBottomSheet>(playlists, "CreatePlaylistBottomSheet")
        val name = rename.requireView().findViewById<EditText>(R.id.edtNamePlaylist)!!
        // Rename reuses the create sheet, prefilled with the current name.
        assertEquals("Road trip", name.text.toString())
        name.setText("Night drive")
        click(rename.requireView().findViewById<View>(R.id.btnCreate)!!)
        waitFor { playlistNames() == listOf("Night drive") }

        // The row is found again by its new name, which also shows that the list redrew after the
        // rename.
        click(row(playlists, R.id.rvPlaylist, R.id.tvNamePlayList, "Night drive").findViewById<View>(R.id.imvOption)!!)
        click(sheet<PlaylistBottomSheet>(playlists, "AlbumBottomSheet").requireView().findViewById<View>(R.id.tvDelete)!!)
        // Deletion goes through the confirm sheet's button; its type is not needed, so plain
        // Fragment is used.
        click(sheet<Fragment>(playlists, "ConfirmDeleteBottomSheet").requireView().findViewById<View>(R.id.btnDelete)!!)
        waitFor { playlistNames().isEmpty() }
    }

    @Test
    fun `select all then delete removes every playlist`() {
        runBlocking {
            db.playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L))
            db.playListDao().insertPlaylist(PlaylistExceptId("Night drive", 2L))
        }
        // No playlist tab here: the select screen is reached through the graph.
        start()
        val select = navigate<PlaylistSelectedFragment>(R.id.action_homeFragment_to_select_playlistFragment)
        // Waits until rows are shown, so that Select all acts on loaded playlists.
        row(select, R.id.rcvSongs, R.id.tvNamePlayList, "Night drive")
        click(select.requireView().findViewById<View>(R.id.imvSelectAll)!!)
        // The option bar is polled until visible after Select all; clicking it opens the confirm
        // sheet.
        waitFor { select.requireView().findViewById<View>(R.id.llOption)!!.visibility == View.VISIBLE }
        click(select.requireView().findViewById<View>(R.id.llOption)!!)
        click(sheet<Fragment>(select, "ConfirmDeleteBottomSheet").requireView().findViewById<View>(R.id.btnDelete)!!)
        waitFor { playlistNames().isEmpty() }
    }

    @Test
    fun `songs tapped on the select screen are added to the playlist`() {
        val (select, id) = openPicker()
        // Pier is left out, so exactly two songs should be added.
        click(row(select, R.id.rcvSongs, R.id.tvNameSong, "Harbour"))
        click(row(select, R.id.rcvSongs, R.id.tvNameSong, "Dunes"))
        // The Add button is polled until enabled, not assumed enabled right after the taps.
        waitFor { select.requireView().findViewById<View>(R.id.btnAdd)!!.isEnabled }
        click(select.requireView().findViewById<View>(R.id.btnAdd)!!)

        waitFor { runBlocking { db.playListDao().observeAllSongById(id).first() }.size == 2 }
        // Sorted, because the test checks which songs are in the playlist, not their order.
        assertEquals(listOf("Dunes", "Harbour"), runBlocking { db.playListDao().observeAllSongById(id).first() }.map { it.title }.sorted())
    }

    @Test
    fun `select all on the select screen adds every song to the playlist`() {
        val (select, id) = openPicker()
        // Waits for the song list to load before selecting all.
        row(select, R.id.rcvSongs, R.id.tvNameSong, "Dunes")
        click(select.requireView().findViewById<View>(R.id.imvSelectAll)!!)
        waitFor { select.requireView().findViewById<View>(R.id.btnAdd)!!.isEnabled }
        click(select.requireView().findViewById<View>(R.id.btnAdd)!!)

        // All three songs that openPicker seeded.
        waitFor { runBlocking { db.playListDao().observeAllSongById(id).first() }.size == 3 }
    }

    @Test
    fun `a search on the select screen shows only the songs whose title matches`() {
        val (select, _) = openPicker()
        row(select, R.id.rcvSongs, R.id.tvNameSong, "Dunes")
        select.requireView().findViewById<EditText>(R.id.edtSearch)!!.setText("har")
        val list = select.requireView().findViewById<RecyclerView>(R.id.rcvSongs)!!
        // Lower-case har matches Harbour, so the filter ignores case; only attached rows are read.
        waitFor { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvNameSong)!!.text.toString() } == listOf("Harbour") }
        select.requireView().findViewById<EditText>(R.id.edtSearch)!!.setText("xyz")
        // A query that matches no title shows the empty view.
        waitFor { select.requireView().findViewById<View>(R.id.clEmpty)!!.visibility == View.VISIBLE }
    }

    /** Songs Harbour, Pier and Dunes and an empty playlist; the app started on the song picker for that playlist. */
    private fun openPicker(): Pair<SongSelectFragment, Long> {
        // The value of runBlocking is the last call's result, the new playlist's id.
        val id = runBlocking {
            db.songsDao().insertAllSongs(listOf(song("/m/a.mp3", "Harbour"), song("/m/b.mp3", "Pier"), song("/m/c.mp3", "Dunes")))
            db.playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L))
        }
        start()
        // The picker reads the playlist id under this key.
        val select = navigate<SongSelectFragment>(R.id.action_homeFragment_to_songSelectFragment,
            bundleOf("PLAYLIST_ID_FROM_PLAYLIST_TO_SONG_SELECT" to id))
        return select to id
    }

    /**
     * Set by start and read by navigate; calling navigate before start throws, because the
     * lateinit is still unset.
     */
    private lateinit var host: NavHostFragment

    /** Starts the app and puts the library's graph (home_nav_graph) in its navigation host, in place of the splash. */
    private fun start(): FragmentActivity {
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val nav = host.navController
        // The graph becomes home_nav_graph with brileVelFragment as its start, and no arguments.
        nav.setGraph(nav.navInflater.inflate(R.navigation.home_nav_graph).apply { setStartDestination(R.id.brileVelFragment) }, null)
        // Makes the start destination exist before the caller navigates.
        host.childFragmentManager.executePendingTransactions()
        return activity
    }

    /** A home tab: the pager's child fragment, shown over the app. */
    private fun <F : Fragment> open(fragment: F): F {
        // commitNow adds the fragment over the activity's content synchronously, so its view
        // exists on return.
        start().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A screen reached through the graph's [action]. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> navigate(action: Int, args: android.os.Bundle? = null): F {
        host.navController.navigate(action, args)
        // Runs the navigation transaction at once, so the new destination is current.
        host.childFragmentManager.executePendingTransactions()
        // The host's primary navigation fragment is the destination just shown; a wrong F fails
        // only where the result is used.
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> sheet(host: Fragment, tag: String): F {
        var found: Fragment? = null
        // Both the fragment and its view must exist; the lambda keeps the match for use after the
        // loop.
        waitFor { found = host.childFragmentManager.findFragmentByTag(tag); found?.view != null }
        // Extra main-looper time, so work posted while the sheet opens has run before the caller
        // uses it.
        idle(Duration.ofMillis(500))
        return found as F
    }

    private fun row(fragment: Fragment, listId: Int, nameId: Int, name: String): View {
        var found: View? = null
        waitFor {
            val list = fragment.view?.findViewById<RecyclerView>(listId)
            // Only attached children are searched, so a row scrolled off screen is not found; the
            // tall screen qualifier gives these short lists room for every row.
            found = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(nameId)?.text?.toString() == name }
            found != null
        }
        idle(Duration.ofMillis(500))
        // Non-null here, since waitFor returns only after a match.
        return found!!
    }

    private fun click(view: View) {
        // Idles first, so pending layout and listeners run before the click.
        idle(Duration.ofMillis(600))
        view.performClick()
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun waitFor(condition: () -> Boolean) {
        // A 20 second wall-clock limit; once it passes, check throws IllegalStateException with
        // "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the main looper on by 50 ms of virtual time, then sleeps 10 ms of
            // real time so work on background threads can finish.
            idle(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
