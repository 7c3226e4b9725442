package app.ads4

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the asset folders of the ads [ids] from [store] (an ad's assets are kept in the folder named by its id). */
internal suspend fun removeAssets(store: AssetStoreProvider, ids: List<String>) = withContext(Dispatchers.IO) {
    val root = (store as ResourceFileStore).store.root
    ids.forEach { File(root, it).deleteRecursively() }
}

/** Deletes the images of [urls] that [source] saved (each under its URL, slashes replaced). */
internal suspend fun removeImages(source: ImageSource, urls: List<String>) = withContext(Dispatchers.IO) {
    val root = (source as ImageLoader).storage.root
    urls.forEach { File(root, it.replace("/", "_")).delete() }
}
