/*
 * Checks FileStorage and ResourceFileStore against the application's real files directory. Saving
 * a stream writes it under the SDK's folder there and closes the stream whether the write succeeds
 * or fails. readFile resolves a stored relative path to a File before it runs its action.
 * TrackedStream records close, so each test can assert the stream was released.
 */
package app.ads4

import android.app.Application
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Its closed flag shows whether the code under test called close.
     */
    private class TrackedStream(bytes: ByteArray) : ByteArrayInputStream(bytes) {
        var closed = false
        override fun close() { closed = true; super.close() }
    }

    @Test
    fun assetStore_savesDownloadIntoTheAdsFolderUnderTormera() = runBlocking {
        val storage = FileStorage(context, LogConfig())
        val store = ResourceFileStore(storage, Logger2())
        val stream = TrackedStream("video-bytes".toByteArray())

        // The path is the ad id plus the last URL segment, ad-42/video.mp4, and readFile maps it
        // back to the same file.
        val saved = store.saveStream("https://cdn.example/creatives/v1/video.mp4", stream, "ad-42")

        assertEquals("ad-42/video.mp4", saved.assetPath)
        val file = File(context.filesDir, "tormera/ad-42/video.mp4")
        assertEquals("video-bytes", file.readText())
        assertTrue(stream.closed)
        assertEquals(file.path, storage.readFile(saved.assetPath) { it.path })
    }

    @Test
    fun save_failureClosesStreamAndRethrows() = runBlocking {
        val storage = FileStorage(context, LogConfig())
        val stream = TrackedStream(byteArrayOf(1, 2, 3))

        try {
            // No folder "missing" exists, so the file cannot be opened for writing.
            storage.save(stream, "missing/asset.png")
            // fail throws an AssertionError, not an IOException, so a save that wrongly succeeds
            // still fails the test.
            fail("expected IOException")
        } catch (expected: IOException) {
        }

        // The stream was closed even though save threw, and no partial file was left behind.
        assertTrue(stream.closed)
        assertFalse(File(context.filesDir, "tormera/missing/asset.png").exists())
    }

    @Test
    fun readFile_missingFileThrowsWithoutRunningAction() {
        val storage = FileStorage(context, LogConfig())
        var ran = false
        try {
            // The path does not exist, so readFile throws FileNotFoundException; ran proves the
            // action was never invoked.
            storage.readFile("nothing-here.bin") { ran = true }
            fail("expected FileNotFoundException")
        } catch (expected: FileNotFoundException) {
        }
        assertFalse(ran)
    }
}
