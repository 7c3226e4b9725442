package app.ads4

import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import app.graphics.DecodedBitmap

internal class ImageLoader(
    val storage: FileStorage,
    private val logger: Logger,
) : ImageSource {

    override suspend fun loadImage(stream: InputStream, path: String): DecodedBitmap {
        logger.debug { "save - url = $path" }
        // Slashes in the path are replaced so each image is one flat file directly under root,
        // e.g. "a/b.png" becomes "a_b.png".
        return decodeBitmap(storage.save(stream, path.replace("/", "_")).absolutePath)
    }

    // Any decoding failure is reported as an IOException.
    private fun decodeBitmap(path: String): DecodedBitmap = try {
        BitmapFactory.decodeFile(path)?.let { DecodedBitmap(it) }
            ?: throw IOException("File cant be decoded")
    } catch (e: IllegalStateException) {
        throw IOException("File cant be decoded")
    }

}
