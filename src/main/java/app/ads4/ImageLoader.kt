/*
 * Saves an image stream through FileStorage and decodes the saved file into a Compose ImageBitmap.
 */
package app.ads4

import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

internal class ImageLoader(
    val storage: FileStorage,
    private val logger: LogConfig,
) : ImageSource {

    override suspend fun loadImage(stream: InputStream, path: String): ImageBitmap {
        logger.debug { "save - url = $path" }
        // Slashes become underscores so the path is a single flat file name in the root; a/b.png
        // is saved as a_b.png.
        return decodeBitmap(storage.save(stream, path.replace("/", "_")).absolutePath)
    }

    companion object {
        // Any decoding failure is reported as an IOException.
        fun decodeBitmap(path: String): ImageBitmap = try {
            // decodeFile returns null for data it cannot decode, and that null becomes an
            // IOException here.
            BitmapFactory.decodeFile(path)?.asImageBitmap()
                ?: throw IOException("File cant be decoded")
        } catch (e: IllegalStateException) {
            throw IOException("File cant be decoded")
        }
    }

}
