/*
 * Writes input streams as files under the FileStorage root and reports whether a stored relative
 * path exists. saveStream builds the path with buildPath, makes the folder if needed, saves, and
 * returns the path in a PreparedState.
 */
package app.ads4

import java.io.File
import java.io.InputStream

internal class ResourceFileStore(val store: FileStorage, val logger: Logger2) :
    AssetStoreProvider {

    override suspend fun saveStream(
        source: String,
        stream: InputStream,
        folderName: String
    ): PreparedState {
        val path = buildPath(source, folderName)
        // The folder is created before store.save, so the target directory exists when the file is
        // written. The result of mkdirs is not checked.
        val directory = File(store.root, folderName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        store.save(stream, path)
        return PreparedState(path)
    }

    /**
     * The path is relative to store.root, as returned by saveStream.
     */
    override fun readAssetInfo(path: String): AssetInfo? =
        if (File(store.root, path).exists()) AssetInfo(path) else null

    companion object {
        // Joins the folder name with the last '/'-separated segment of the source
        @JvmStatic
        fun buildPath(source: String, folderName: String): String {
            // Example: "a/b/c.png" with "ads" gives "ads/c.png"; a source without '/' is kept
            // whole; "a/b/" gives "ads/".
            val segments = source.split('/')
            val sb = StringBuilder()
            sb.append(folderName)
            sb.append("/")
            sb.append(segments.get(segments.size - 1))
            return sb.toString()
        }
    }
}
