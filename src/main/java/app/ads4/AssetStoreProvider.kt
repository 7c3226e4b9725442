package app.ads4

import java.io.InputStream

/**
 * Keeps downloaded ad assets: saves the stream of the asset at [url] into the folder named by
 * [preventGC] (the asset's id) and tells where it was written.
 */
internal interface AssetStoreProvider {
    suspend fun saveStream(url: String, inputStream: InputStream, preventGC: String): PreparedState

    /** The asset already stored at [path] (relative to the storage root), or null when none is. */
    fun readAssetInfo(path: String): AssetInfo?
}
