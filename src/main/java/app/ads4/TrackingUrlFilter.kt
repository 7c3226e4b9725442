/*
 * Forwards to trackBatch, on a new coroutine, only the events whose tracker URL contains none of
 * three excluded substrings; getParams returns an empty map for every id.
 */
package app.ads4

import core.RequestInterceptor
import io.tormera.sdk.trackBatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TrackingUrlFilter(
    val identityGuard: RequestInterceptor,
    val httpClient: HttpClient2,
    val repository: AdRepository2,
    val tracker: LogConfig,
    val dispatcher: CoroutineDispatcher,
) : AppsFlyerProvider {
    /**
     * These are plain case-sensitive substring checks, so a marker anywhere in the URL, including
     * its query, excludes it.
     */
    override fun isSupported(url: String): Boolean = !url.contains("tormera.io")
            && !url.contains("appsflyer")
            && !url.contains("adjust")

    override fun launchJob(list: List<AdvertisingEvent>): Job? {
        tracker.debug("forward untracked events")
        val external = list.filter { isSupported(it.tracker) }

        // Returning null instead of a job signals that nothing was launched.
        if (external.isEmpty()) return null

        return CoroutineScope(dispatcher).launch {
            trackBatch(external)
        }
    }

    override fun getParams(objectId: String) = mapOf<String, Any>()
}
