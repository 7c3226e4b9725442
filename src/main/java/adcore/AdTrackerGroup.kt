package adcore

import app.ads4.AdvertisingEvent
import app.ads4.AppsFlyerProvider
import app.ads4.LogConfig
import io.tormera.sdk.trackAdTrackers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tormera's ad trackers as one: the stored ad events go to each tracker, which sends those whose
 * URL is its own (Adjust, AppsFlyer, the others).
 */
internal class AdTrackerGroup(
    val dataList: List<AppsFlyerProvider>,
    private val logger: LogConfig,
    private val dispatcher: CoroutineDispatcher,
) : AppsFlyerProvider {
    override fun isSupported(url: String): Boolean = dataList.any { it.isSupported(url) }

    override fun getParams(objectId: String): Map<String, Any> =
        dataList.fold(mapOf()) { params, tracker -> params + tracker.getParams(objectId) }

    /** Returns at once; the job ends when every tracker's sends have ended. */
    override fun launchJob(events: List<AdvertisingEvent>): Job {
        logger.debug("track ${events.size} ad events")
        return CoroutineScope(dispatcher).launch { trackAdTrackers(events) }
    }
}
