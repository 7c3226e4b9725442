package app.ads4

import app.tasks.HttpRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AppsFlyerReferrerProvider(
    private val requestBuilder: HttpRequest,
    private val downloader: HttpClient2,
    private val repository: Repository,
    private val logger: Logger2,
    private val dispatcher: CoroutineDispatcher
) : AssetMapper {

    /**
     * Plain case-sensitive substring match, so any url containing this text counts.
     */
    override fun isAppsFlyerUrl(url: String): Boolean = url.contains("appsflyer")

    /**
     * Returns null and starts no coroutine when no tracker matches; otherwise the job runs in a
     * new scope on the injected dispatcher.
     */
    override fun trackAppsFlyer(trackers: List<AdvertisingEvent>): Job? {
        logger.debug()
        val afEvents = trackers.filter { it.tracker.contains("appsflyer") }
        if (afEvents.isEmpty()) return null

        return CoroutineScope(dispatcher).launch { trackAdEvents(afEvents) }
    }

    override fun buildReferrerParams(objectId: String): Map<String, String> {
        val referer = "af_ref%3Dexamplenet_int_"
        // objectId is appended to the prefix without any encoding.
        return mapOf("referrer" to "$referer$objectId")
    }
}
