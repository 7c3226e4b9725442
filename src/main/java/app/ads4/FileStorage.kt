/*
 * Keeps files in a directory inside the app's files dir, which is created when the class is built.
 * save writes a stream to a path relative to that root and cleans up on failure, while readFile
 * runs an action on an existing file or throws.
 */
package app.ads4

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileStorage(context: Context, private val logger: LogConfig) : Storage {

    val root = File(context.filesDir, "tormera").also {
        if (!it.exists()) it.mkdirs()
    }.path

    init {
        logger.debug { "initialize - done root = $root" }
    }

    /**
     * On an IOException the partly written file is deleted through readFile, a failed delete is
     * only logged, and the original error is rethrown; the input stream is closed in every case.
     */
    suspend fun save(stream: InputStream, path: String): File {
        val file = File(root, path)
        try {
            withContext(Dispatchers.IO) { file.outputStream().use { stream.copyTo(it) } }
        } catch (e: IOException) {
            logger.error { "save failed - deleting file - \$$path" }
            try {
                readFile(path) { target -> target.apply { delete() } }
            } catch (deleteError: Exception) {
                logger.error { "save - failed deleting file - $path" }
            }
            throw e
        } finally {
            withContext(Dispatchers.IO) { stream.close() }
        }
        return file
    }

    fun <T> readFile(path: String?, action: (File) -> T): T {
        // A null path resolves to the root directory itself.
        val file = File(root, path.orEmpty())
        if (file.exists()) {
            return action(file)
        } else {
            logger.error { file.absolutePath }
            throw FileNotFoundException()
        }
    }

}
