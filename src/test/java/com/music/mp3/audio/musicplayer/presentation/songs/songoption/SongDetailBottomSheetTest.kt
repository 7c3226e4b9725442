/*
 * Runs the song detail sheet over the real MainActivity. setUp serves a MediaStore provider from a
 * temporary folder and declares the media session service action unbindable. The test writes an
 * mp3 there, notifies MediaStore, and waits for the app's database to hold the song. It then
 * selects that song by location alone, with an empty title, and shows the sheet. The sheet's
 * fields must therefore come from the library. waitFor pumps the main looper within a 20-second
 * limit.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaSessionService
import com.dortalor.global.data.database.MusicPlayerAppDatabase
import com.dortalor.global.data.mp3
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import host.mediastore.AudioMediaStoreProvider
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

/** The song's detail sheet over the running app: it shows the selected song as the library holds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class SongDetailBottomSheetTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as ShowCaseApplication

    @Before
    fun setUp() {
        AudioMediaStoreProvider.root = tmp.newFolder("storage")
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Binding to the media session service action is declared unbindable, so the activity
        // starts without a running session service.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)
    }

    @Test
    fun `details show the selected song's title, album, artist, genre, duration and path`() {
        val db = (app.generatedComponent() as AppSingletonComponent).musicPlayerAppDatabaseProvider.get() as MusicPlayerAppDatabase
        // The audio permission is granted before the activity is built, so the app can read media
        // on launch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mp3(AudioMediaStoreProvider.root!!, "a.mp3", "Harbour", "The Tide", "Coastline", durationMs = 125_000, genre = "Folk")
        // Notifies observers of the audio content URI after the file is written; the wait below
        // relies on the app reacting to it.
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        waitFor { runBlocking { db.songsDao().getSongs() }.size == 1 }
        val location = runBlocking { db.songsDao().getSongs() }.single().location

        // Only the location is set and the title is empty, so a filled title shows that the sheet
        // loaded the song from the library.
        ViewModelProvider(activity)[MainContainerViewModel::class.java].selectSong(Song(location = location, title = ""))
        val sheet = SongDetailBottomSheet()
        sheet.show(activity.supportFragmentManager, "detail")
        // Returns null until the sheet has a view, so the waits below keep polling.
        fun text(id: Int) = sheet.view?.findViewById<TextView>(id)?.text?.toString()
        waitFor { text(R.id.tvNameSong) == "Harbour" }

        // 125,000 ms is 125 s, or 2 min 5 s, shown as 02:05; the path is the location the database
        // stored.
        assertEquals(
            listOf("Coastline", "The Tide", "Folk", "02:05", location),
            listOf(text(R.id.tvAlbumName), text(R.id.tvArtistName), text(R.id.tvGenreName), text(R.id.tvDuration), text(R.id.tvPath))
        )
    }

    /**
     * Polls the condition and fails with "timed out" after 20,000 ms. Each round advances the main
     * looper by 50 ms and sleeps 10 ms, giving background threads time to progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
