package com.music.mp3.audio.musicplayer.presentation.album

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import androidx.media3.session.MediaSessionService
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

/** The album option sheet over the running app, with the library scanned from the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class AlbumSheetTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication

    @Before
    fun setUp() {
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    @Test
    fun `add to playlist puts every song of the album into the tapped playlist`() {
        val db = (app.generatedComponent() as AppSingletonComponent).musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = AudioMediaStoreProvider.root!!
        mp3(root, "a.mp3", "Harbour", "The Tide", "Coastline")
        mp3(root, "b.mp3", "Pier", "The Tide", "Coastline")
        mp3(root, "c.mp3", "Desert", "Sand", "Dunes")
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        waitFor { runBlocking { db.songsDao().getSongs() }.size == 3 }
        val playlistId = runBlocking { db.playListDao().insertPlaylist(PlaylistExceptId("Road trip", 1L)) }

        val sheet = AddToPlaylistAlbumBottomSheet.newInstance("Coastline") {}
        sheet.show(activity.supportFragmentManager, "sheet")
        var row: android.view.View? = null
        waitFor { row = sheet.view?.findViewById<RecyclerView>(R.id.rcvPlaylist)?.getChildAt(0); row != null }
        idle(Duration.ofMillis(500))
        row!!.performClick()

        waitFor { runBlocking { db.playListDao().observeAllSongById(playlistId).first() }.size == 2 }
        assertEquals(listOf("Harbour", "Pier"),
            runBlocking { db.playListDao().observeAllSongById(playlistId).first() }.map { it.title }.sorted())
        waitFor { !sheet.isAdded }
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
