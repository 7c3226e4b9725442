/*
 * Drives the real app end to end. Files written under a temporary storage folder are served
 * through a content provider registered as the media store, the app scans them into its database,
 * and the albums tab shows them. The test then taps an album's option button, picks
 * add-to-playlist in the first sheet and a playlist in the second, and checks the playlist's songs
 * in the database and that both sheets close. Each wait polls the main looper with a short
 * real-time sleep between passes and fails after twenty seconds.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.session.MediaSessionService
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.database.entity.PlaylistExceptId
import com.dortalor.global.data.mp3
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import host.mediastore.AudioMediaStoreProvider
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
import java.time.Duration

/** The albums tab inside the running app, with the library scanned from the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class AlbumFragmentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication

    @Before
    fun setUp() {
        // The provider is pointed at a fresh folder and registered under the media store authority
        // before any activity starts, so the app's media store queries reach files under this
        // test's folder; binds for the media session service action are declared to fail.
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    @Test
    fun `an album's option sheet adds every song of the album to the tapped playlist`() {
        // The database comes from the app's own dependency graph, so the playlist the test inserts
        // is the one the sheets list.
        val db = (app.generatedComponent() as AppSingletonComponent).musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = AudioMediaStoreProvider.root!!
        mp3(root, "a.mp3", "Harbour", "The Tide", "Coastline")
        mp3(root, "b.mp3", "Pier", "The Tide", "Coastline")
        mp3(root, "c.mp3", "Desert", "Sand", "Dunes")
        // The files are written after the activity is up. This change notification on the external
        // audio URI is followed by polling the songs table until all three rows exist.
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        waitFor { runBlocking { db.songsDao().getSongs() }.size == 3 }
        // insertPlaylist returns the new row's id, which is used below to read the playlist's
        // songs.
        val playlistId = runBlocking { db.playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L)) }

        val albums = AlbumFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, albums).commitNow()
        // Two albums are expected: a.mp3 and b.mp3 share Coastline, and c.mp3 is alone in Dunes.
        waitFor { albums.view?.findViewById<TextView>(R.id.tvCountAlbum)?.text == "2 Albums" }
        var coastline: View? = null
        // Only rows the list has laid out are children, so the search is retried until the
        // Coastline row is bound.
        waitFor {
            val list = albums.view!!.findViewById<RecyclerView>(R.id.rcvAlbum)!!
            coastline = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvAlbumName)!!.text == "Coastline" }
            coastline != null
        }
        coastline!!.findViewById<View>(R.id.imvOption)!!.performClick()
        val albumSheet = sheet<AlbumBottomSheet>(albums, "AlbumBottomSheet")
        albumSheet.view!!.findViewById<View>(R.id.tvAddToPlaylist)!!.performClick()
        val playlistSheet = sheet<AddToPlaylistAlbumBottomSheet>(albums, "AddToPlaylistAlbumBottomSheet")
        val playlists = playlistSheet.view!!.findViewById<RecyclerView>(R.id.rcvPlaylist)!!
        waitFor { (playlists.adapter?.itemCount ?: 0) == 1 }
        // The sheet's window gets no layout pass here, so the list lays out its rows itself.
        playlists.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        playlists.layout(0, 0, 1080, playlists.measuredHeight)
        idle(Duration.ofMillis(500))
        playlists.getChildAt(0).performClick()

        // The playlist must end up with the album's two songs, Harbour and Pier, and not Desert
        // from Dunes.
        waitFor { runBlocking { db.playListDao().observeAllSongById(playlistId).first() }.size == 2 }
        assertEquals(listOf("Harbour", "Pier"),
            runBlocking { db.playListDao().observeAllSongById(playlistId).first() }.map { it.title }.sorted())
        waitFor { !playlistSheet.isAdded && !albumSheet.isAdded }
    }

    /**
     * Waits until the host's child fragment manager holds a fragment with the tag and that
     * fragment has a view, then returns it cast to the reified type.
     */
    private inline fun <reified T : Fragment> sheet(host: Fragment, tag: String): T {
        waitFor { (host.childFragmentManager.findFragmentByTag(tag) as T?)?.view != null }
        return host.childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Each pass idles the main looper for 50 ms of virtual time, then sleeps 10 ms of real time so
     * work on other threads can move on; the check fails after 20 s.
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
