/*
 * Loads an image for a URL, first from local storage and then over HTTP if that fails. Errors are
 * caught and returned inside LocalImage's Result rather than thrown, so callers check the result
 * instead of catching.
 */
package app.ads4

import network.HttpRequest

internal class AssetLoader(
    private val source: HttpClient2,
    private val decoder: ImageLoader,
    private val logger: LogConfig
) : ContractMarker {

    suspend fun load(url: String): LocalImage {
        val result = instantLoad(url)
        // A stored image that decodes is returned without a network call.
        if (!result.result.isFailure) return result
        return try {
            val request = HttpRequest(url).build()
            val inputStream = source.fetchBytes(request)
            val bitmap = decoder.loadImage(inputStream, url)
            LocalImage(url, Result.success(bitmap))
        } catch (e: Exception) {
            LocalImage(url, Result.failure(e))
        }
    }

    fun instantLoad(url: String): LocalImage {
        return try {
            // Slashes become underscores, so "img/a.png" is looked up as "img_a.png"; other
            // characters stay as they are.
            val fileName = url.replace("/", "_")
            val storage = decoder.storage
            val filePath = storage.readFile(fileName) { it.path }
            val bitmap = ImageLoader.decodeBitmap(filePath)
            LocalImage(url, Result.success(bitmap))
        } catch (e: Exception) {
            LocalImage(url, Result.failure(e))
        }
    }
}
