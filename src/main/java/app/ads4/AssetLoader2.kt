/*
 * Resolves an ad asset to a local file path. If the asset store already records a path for the
 * asset's built file path, that path is returned. Otherwise the URL is downloaded and the stream
 * is saved through the store. Download and save failures come back as a failed Result inside
 * LocalAsset, not as a thrown exception.
 */
package app.ads4

import network.HttpRequest
import java.io.IOException
import java.io.InputStream

internal class AssetLoader2(
    private val downloader: HttpClient2,
    private val assetCache: AssetStoreProvider,
    private val logger: Logger2
) : AssetLoaderContract {

    override suspend fun loadAsset(asset: AdAsset): LocalAsset {
        // An asset that was already cached is served from local storage
        val assetFilePath = ResourceFileStore.buildPath(asset.url, asset.id)
        val cachedInfo = assetCache.readAssetInfo(assetFilePath)
        if (cachedInfo != null) {
            return LocalAsset(asset.id, asset.url, Result.success(cachedInfo.assetPath))
        }

        return try {
            val response = downloader.fetchBytes(HttpRequest(asset.url).build())
            val cachedPath = cacheDownloaded(asset, response)

            LocalAsset(asset.id, asset.url, Result.success(cachedPath))
        } catch (ex: Exception) {
            LocalAsset(asset.id, asset.url, Result.failure(ex))
        }
    }

    @Throws(IOException::class)
    suspend fun cacheDownloaded(asset: AdAsset, inputStream: InputStream): String {
        // The asset id goes in as preventGC, and the path returned is the assetPath of the record
        // the store creates.
        return assetCache.saveStream(
            url = asset.url,
            inputStream = inputStream,
            preventGC = asset.id
        ).assetPath
    }
}
