/*
 * Handles ad events bound for adjust. It accepts URLs containing "adjust", launches one coroutine
 * that tracks every matching event on the given dispatcher, and builds a referrer parameter from
 * an object id.
 */
package app.ads4

import core.RequestInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.tormera.sdk.AdjustTrackAllCoroutine

internal class AdjustAttribution2(
    val deviceInfo: RequestInterceptor,
    val httpClient: HttpClient2,
    val repository: AdRepository2,
    private val store: LogConfig,
    dispatcher: CoroutineDispatcher
) : AppsFlyerProvider {
    val dispatcher: CoroutineDispatcher = dispatcher
    override fun isSupported(url: String): Boolean {
        return CoroutineBuilders.contains(url, "adjust")
    }

    /**
     * Keeps the events whose tracker contains "adjust", matching case-sensitively and in their
     * original order.
     */
    override fun launchJob(events: List<AdvertisingEvent>): Job? {
        val eventsToTrack = ArrayList<AdvertisingEvent>()
        for (event in events) {
            if (event.tracker.contains("adjust")) {
                eventsToTrack.add(event)
            }
        }
        // When no event matches, no job is started and the caller gets null.
        if (eventsToTrack.isEmpty()) return null
        // All matching events share one AdjustTrackAllCoroutine inside a single launched job, so
        // cancelling the returned Job stops tracking for all of them.
        return CoroutineBuilders.scopeOf(this.dispatcher).launch { AdjustTrackAllCoroutine(this@AdjustAttribution2, eventsToTrack)(this) }
    }

    /**
     * The returned map holds only the "referrer" key.
     */
    override fun getParams(objectId: String): Map<String, Any> {
        // "%3D" is a percent-encoded "=", so id "42" gives "adjust_external_click_id%3Dadnet_42".
        val referrer =
            "adjust_external_click_id%3Dadnet_" + objectId

        return CoroutineBuilders.singletonMap(Pair("referrer", referrer))
    }

}
