/*
 * Decides whether a batch of analytics events is due for upload and, if so, posts it as JSON to
 * the server's analytics endpoint with the api key in a header. The tracker config comes from the
 * cache, or a default TrackerConfig if the cache holds none. Its limit is compared with the batch
 * size, and its timeout with the age of the first event.
 */
package app.ads4

import core.SdkConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.HttpRequest
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class AnalyticsTracker(
    private val apiKey: String,
    private val httpClient: HttpClient2,
    private val repository: AdRepository2,
    private val trackerCache: ConfigHolder,
    private val logger: LogConfig,
    private val ioDispatcher: CoroutineDispatcher,
) : SdkMarker {
    // Sends once the batch limit is reached or the oldest event is older than the configured timeout;
    // true when the events were sent.
    suspend fun sendIfDue(events: List<AnalyticEvent>): Boolean {
        val config = trackerCache.get() as TrackerConfig? ?: TrackerConfig()

        val isLimitReached = events.size >= config.getLimit()

        val isTimeoutReached =
            events.isNotEmpty() && run {
                val sendAfter =
                    Calendar.getInstance(Locale.ENGLISH).apply {
                        // The first event's time plus the timeout in minutes. For example, a
                        // timeout of 5 adds 300,000 ms, so an event stamped 12:00 becomes due
                        // after 12:05.
                        timeInMillis =
                            Date.from(
                                ZonedDateTime.parse(events.first().timestamp, BackupAdListener.formatter).toInstant(),
                            ).time + config.getTimeout() * 60 * 1000
                    }.time

                Date().after(sendAfter)
            }

        if (isTimeoutReached || isLimitReached) {
            // The HTTP post runs on the IO dispatcher, and its response string is discarded.
            withContext(ioDispatcher) {
                postEvents(this@AnalyticsTracker, events)
            }
        }
        return isTimeoutReached || isLimitReached
    }

    private suspend fun postEvents(
        tracker: AnalyticsTracker,
        events: List<AnalyticEvent>,
    ) = events
        .map { d ->
            AnalyticsEventBody(
                d.id,
                d.name.lowercase(),
                d.timestamp,
                d.sessionId,
                d.cookieId,
                GsonHolder.gson.fromJson(d.payload, Any::class.java),
            )
        }
        .run {
            HttpRequest(
                SdkConfig.serverUrl + "api/v1/analytics/",
                emptyMap(),
                mapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json",
                    "apiKey" to tracker.apiKey,
                ),
                this,
            ).build()
        }
        .let { tracker.httpClient.fetchString(it) }
}
