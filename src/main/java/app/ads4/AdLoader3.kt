/*
 * Turns a batch of ads into ads with loaded creatives. It logs their ids, starts icon preloads
 * through the asset store without waiting for them, then loads each ad's high-quality source one
 * at a time through the request sender. The loaded results are matched back to their ads by id.
 * Each ad is then rebuilt with either its text content or a failure reason as its asset.
 */
package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdLoader3(
    private val requestSender: AssetLoader2,
    private val adStore: AssetLoader,
    private val logger: LogConfig,
    private val dispatcher: CoroutineDispatcher
) : AdLoader2 {
    suspend fun collectResults(ads: List<Advertising>): List<Advertising> {
        val list = ads.joinToString(",") { ad -> ad.id }
            .let { id -> "Collect ad results: $id" }
            .also { message -> logger.debug(message) }

        // Ads without an icon URL are skipped. Each icon load runs in its own new scope on the
        // injected dispatcher, so this method neither waits for it nor sees its errors.
        ads.mapNotNull { ad -> ad.targetApp.iconUrl }
            .also { urls ->
                urls.joinToString(", ")
                    .let { links -> "Preloading icons for fetched ads: $links" }
                    .also { message -> logger.debug(message) }
            }
            .map { url ->
                // Icons are preloaded in the background, the jobs are not awaited
                CoroutineScope(dispatcher).launch { adStore.load(url) }
            }

        val initWebAssets = ads
            .map { ad ->
                AdAsset(
                    id = ad.id,
                    isOutdated = ad.isOutdated,
                    url = ad.source.high
                )
            }

        // Requests run in list order, and each one finishes before the next starts.
        val webAssets = sendRequests(
            list = initWebAssets,
            acc = emptyList()
        )

        val result = ads
            .map { ad ->
                val networkAd = webAssets
                    .first { it.id == ad.id }
                    .state

                when {
                    networkAd.isFailure -> {
                        FailedAsset(networkAd.exceptionOrNull()?.message ?: "unknownError")
                    }

                    else -> {
                        TextValue(networkAd.getOrNull() as String)
                    }
                }.let { advertisement ->
                    Advertising(
                        id = ad.id,
                        type = ad.type,
                        contentType = ad.contentType,
                        duration = ad.duration,
                        source = ad.source,
                        tracker = ad.tracker,
                        config = ad.config,
                        auction = ad.auction,
                        targetApp = ad.targetApp,
                        campaignId = ad.campaignId,
                        isOutdated = ad.isOutdated,
                        asset = advertisement
                    )
                }
            }

        return result
    }

    /**
     * Loads the head of list, appends its result to acc and recurses on the rest, returning acc
     * once list is empty. For three assets A, B and C it makes four calls and returns the results
     * for A, B and C in that order. Recursion depth grows with the list length.
     */
    private suspend fun sendRequests(
        list: List<AdAsset>,
        acc: List<LocalAsset>
    ): List<LocalAsset> {
        val itemsString = list.joinToString { item -> item.id }.let { id -> "itemsString: $id" }.also { log -> logger.debug(log) }
        val accString = acc.joinToString { item -> item.id }.let { id -> "accString: $id" }.also { log -> logger.debug(log) }

        val remaining = list.toMutableList()
        val results = acc.toMutableList()

        if (remaining.isEmpty()) {
            return results
        }

        val current = remaining.removeAt(0)

        return sendRequests(
            list = remaining,
            acc = results.apply { add(requestSender.loadAsset(current)) }
        )
    }
}
