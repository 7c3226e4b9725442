package com.music.mp3.audio.musicplayer

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.music.mp3.audio.musicplayer.presentation.createManifestProviders
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: runs the app the way Android starts it, with Robolectric as the host. The
 * manifest's Application and MainActivity start, its content providers created as Android creates
 * them; the device's MediaStore is the stand-in, filled
 * from the audio files of the folder named by -Daudio.dir (a few generated WAV files without it).
 * It prints the texts of the screen that shows and saves a PNG of the window (-Dscreenshot, by
 * default target/start-app.png).
 *
 *     mvn -B -o test -Dtest=StartApp -Daudio.dir=/some/folder
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val folder = System.getProperty("audio.dir")?.takeIf { it.isNotBlank() }?.let(::File) ?: sampleFolder()
        AudioMediaStoreProvider.root = folder
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        createManifestProviders(app)
        // The user's answers to the permission prompts.
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The host has no playback service to bind.
        shadowOf(app).declareActionUnbindable(MediaSessionService.SERVICE_INTERFACE)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expectSongs = folder.walkTopDown().any { it.isFile && it.extension.lowercase() in setOf("mp3", "wav", "flac", "ogg", "m4a") }
        // The app runs (its own timers and the scan's threads) until home lists songs, or for at most 60 s.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !homeShows(activity.window.decorView, expectSongs)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val root = activity.window.decorView
        val texts = texts(root)
        println("Screen: " + screenName(activity))
        texts.forEach { println("  $it") }

        val png = File(System.getProperty("screenshot")?.takeIf { it.isNotBlank() } ?: "target/start-app.png").absoluteFile
        png.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved as $png")

        assertTrue(texts.isNotEmpty())
        assertTrue(png.length() > 0)
    }

    /** Home is shown, and its song list has rows when the folder holds audio. */
    private fun homeShows(root: View, expectSongs: Boolean): Boolean {
        val home = root.findViewById<View>(R.id.homeNavHostFragment) ?: return false
        if (!home.isShown) return false
        val lists = views(home).filterIsInstance<RecyclerView>().filter { it.isShown }
        return !expectSongs || lists.any { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 }
    }

    private fun screenName(activity: MainActivity): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val shown = generateSequence(host as androidx.fragment.app.Fragment) { f ->
            f.childFragmentManager.primaryNavigationFragment ?: f.childFragmentManager.fragments.lastOrNull { it.isVisible }
        }.last()
        return shown.javaClass.simpleName
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun texts(root: View): List<String> = views(root)
        .filterIsInstance<TextView>()
        .filter { it.isShown && !it.text.isNullOrBlank() }
        .map { it.text.toString().replace('\n', ' ') }
        .toList()

    /** A few short WAV files (silence, 40 s at 2 kHz, 8-bit mono) with RIFF INFO tags. */
    private fun sampleFolder(): File {
        val dir = Files.createTempDirectory("start-app-audio").toFile().apply { deleteOnExit() }
        listOf(
            Triple("Morning Light", "The Tide", "Coastline"),
            Triple("Paper Boats", "The Tide", "Coastline"),
            Triple("Night Drive", "Aurora Lane", "City Hours")
        ).forEachIndexed { i, (title, artist, album) -> wav(File(dir, "track${i + 1}.wav"), title, artist, album) }
        return dir
    }

    private fun wav(file: File, title: String, artist: String, album: String) {
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        fun info(id: String, text: String): ByteArray {
            val body = (text + "\u0000").toByteArray().let { if (it.size % 2 == 1) it + 0 else it }
            return id.toByteArray() + le(body.size, 4) + body
        }
        val list = "INFO".toByteArray() + info("INAM", title) + info("IART", artist) + info("IPRD", album)
        val rate = 2_000
        val data = ByteArray(rate * 40) { 0x80.toByte() }
        val fmt = "fmt ".toByteArray() + le(16, 4) + le(1, 2) + le(1, 2) + le(rate, 4) + le(rate, 4) + le(1, 2) + le(8, 2)
        val body = "WAVE".toByteArray() + fmt + "LIST".toByteArray() + le(list.size, 4) + list +
            "data".toByteArray() + le(data.size, 4) + data
        file.writeBytes("RIFF".toByteArray() + le(body.size, 4) + body)
    }
}
