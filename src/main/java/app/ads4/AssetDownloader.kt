/*
 * Launches downloadAll for a list in a new coroutine scope and returns its Job. It blocks no URL
 * and returns empty metadata for every id.
 */
package app.ads4

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AssetDownloader(
    private val dataList: List<Any>,
    private val repository: LogConfig,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : AssetMapper {
    override fun isUrlBlocked(url: String): Boolean = false

    override fun downloadAssets(list: List<Any>): Job =
        kotlinx.coroutines.CoroutineScope(dispatcher).launch {
            downloadAll(list)
        }

    override fun getAssetMetadata(objectId: String): Map<String, Any> = emptyMap()
}
