package app.ads4

import androidx.compose.ui.graphics.ImageBitmap
import java.io.InputStream

/**
 * Saves a downloaded image under its path and gives it back decoded.
 */
internal interface ImageSource {
    suspend fun loadImage(stream: InputStream, path: String): ImageBitmap
}
