package app.ads4

import app.bridge.BridgeHelpers
import app.concurrency.CoroutineDispatcher
import app.concurrency.CoroutineJob
import app.tasks.HttpRequest
import kotlinx.coroutines.CoroutineDispatcher
import io.tormera.sdk.AdjustTrackAllCoroutine

internal class AdjustAttribution2(
    private val context: HttpRequest,
    preferences: HttpClient2,
    repository: AdRepository2,
    private val store: LogConfig,
    dispatcher: CoroutineDispatcher
) : AppsFlyerProvider {
    private val preferences: BaseHttpClient = preferences
    private val repository: BaseRepository = repository
    val dispatcher: CoroutineDispatcher = dispatcher
    override fun isAdjustUrl(url: String): Boolean {
        return CoroutineBuilders.contains(url, "adjust")
    }

    /**
     * Keeps only events whose tracker contains "adjust" (case-sensitive), in input order; with
     * none left, no coroutine is launched and null is returned.
     */
    override fun trackAdjustEvents(events: List<AdvertisingEvent>): CoroutineJob? {
        val eventsToTrack = ArrayList<AdvertisingEvent>()
        for (event in events) {
            if (event.tracker.contains("adjust")) {
                eventsToTrack.add(event)
            }
        }
        if (eventsToTrack.isEmpty()) return null
        return BridgeHelpers.launch(CoroutineBuilders.scopeOf(this.dispatcher), AdjustTrackAllCoroutine(this, eventsToTrack, null))
    }

    override fun buildReferrerParams(objectId: String): Map<String, String> {
        // "%3D" is a percent-encoded "=", so id "42" gives "42adjust_external_click_id%3Dadnet_".
        val referrer =
            objectId + "adjust_external_click_id%3Dadnet_"

        return CoroutineBuilders.singletonMap(Pair("referrer", referrer))
    }

}
