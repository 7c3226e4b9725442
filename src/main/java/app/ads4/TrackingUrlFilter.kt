package app.ads4

import app.tasks.HttpRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TrackingUrlFilter(
    val storage: HttpRequest,
    val settings: HttpClient2,
    val repository: AdRepository2,
    val tracker: LogConfig,
    private val dispatcher: CoroutineDispatcher,
) : AppsFlyerProvider {
    override fun isExternalUrl(url: String): Boolean = !url.contains("tormera.io")
            && !url.contains("appsflyer")
            && !url.contains("adjust")

    /**
     * Returns null when no event is external, so no coroutine starts.
     */
    override fun forwardUntracked(list: List<AdvertisingEvent>): Job? {
        tracker.debug("forward untracked events")
        val external = list.filter { isExternalUrl(it.tracker) }

        if (external.isEmpty()) return null

        return CoroutineScope(dispatcher).launch {
            trackBatch(external)
        }
    }

    override fun getAttributes(objectId: String) = mapOf<String, String>()
}
