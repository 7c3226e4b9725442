/*
 * Picks out the tracker events whose URL contains "appsflyer" and passes them with this provider
 * to TrackAdEventsLambda inside a coroutine on the injected dispatcher. It also builds the
 * referrer parameter for an object id.
 */
package app.ads4

import core.RequestInterceptor
import io.tormera.sdk.TrackAdEventsLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AppsFlyerReferrerProvider(
    val requestBuilder: RequestInterceptor,
    val downloader: HttpClient2,
    val repository: AdRepository2,
    private val logger: Logger2,
    val dispatcher: CoroutineDispatcher
) : AppsFlyerProvider {

    override fun isSupported(url: String): Boolean = url.contains("appsflyer")

    override fun launchJob(trackers: List<AdvertisingEvent>): Job? {
        logger.debug()
        val afEvents = trackers.filter { it.tracker.contains("appsflyer") }
        // With no matching event no coroutine starts, so the caller gets null instead of a Job.
        if (afEvents.isEmpty()) return null

        // A fresh CoroutineScope is made on each call, so the returned Job is the only handle on
        // this work.
        return CoroutineScope(dispatcher).launch { TrackAdEventsLambda(this@AppsFlyerReferrerProvider, afEvents) }
    }

    override fun getParams(objectId: String): Map<String, Any> {
        // The prefix is already percent-encoded (%3D is '='), so objectId "42" gives referrer
        // af_ref%3Dexamplenet_int_42.
        val referer = "af_ref%3Dexamplenet_int_"
        return mapOf("referrer" to "$referer$objectId")
    }
}
