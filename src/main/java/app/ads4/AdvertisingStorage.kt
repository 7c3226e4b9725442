package app.ads4

import android.content.Context
import io.tormera.sdk.AdEventRepositoryClearLambda
import io.tormera.sdk.AdEventRepositoryDeleteEventsLambda
import io.tormera.sdk.AdEventRepositorySaveLambda
import io.tormera.sdk.ConnectionStatus
import io.tormera.sdk.TrackingEvent
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import kotlinx.coroutines.launch
import java.util.Date

internal class AdvertisingStorage(
    val context: Context,
    val database: StorableAdvertisingEventDao,
    val apiClient: CommonParams,
    val eventProcessor: PayloadEnricher,
    private val tracker: LogConfig,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : Refreshable {
    /**
     * Clearing runs in the background, so refresh returns before it completes.
     */
    override fun refresh() {
        kotlinx.coroutines.CoroutineScope(dispatcher)
            .launch {
                AdEventRepositoryClearLambda(this@AdvertisingStorage).invoke()
            }
    }

    // Stored events whose type matches no known tracking event are skipped.
    suspend fun loadStorables(): ArrayList<AdvertisingEvent> =
        ArrayList<AdvertisingEvent>().apply {
            for (storable in database.runSuspend()) {
                add(
                    AdvertisingEvent(
                        storable.id,
                        storable.adId,
                        Date(storable.timestamp).toTimestampString(),
                        TrackingEvent.entries.find {
                            // Stored types must equal a lowercased enum name. Any other value
                            // skips that row through continue.
                            it.name.lowercase() == storable.eventType
                        } ?: continue,
                        storable.tracker,
                        storable.payload,
                        storable.sessionId,
                        storable.cookieId,
                    ),
                )
            }
        }

    /**
     * Connection status is always passed as null.
     */
    fun track(
        event: TrackingEvent,
        ad: AdDescriptor,
        o6: CtaStyle,
    ) {
        trackEvent(
            event,
            ad.adType,
            ad.advertising,
            ad.adId as String,
            null,
            o6,
        )
    }

    fun trackEvent(
        event: TrackingEvent,
        adType: AdType,
        advertising: Advertising,
        objectId: String,
        ja: ConnectionStatus?,
        o6: CtaStyle,
    ) {
        // The time is captured before launching, so the saved event keeps the call time rather
        // than the time the coroutine runs.
        val date = Date()

        kotlinx.coroutines.CoroutineScope(dispatcher).launch {
            AdEventRepositorySaveLambda(
                advertising,
                event,
                this@AdvertisingStorage,
                adType,
                objectId,
                ja,
                o6,
                date,
            ).invoke()
        }
    }

    /**
     * Deletion is fire-and-forget, and callers cannot tell when it completes.
     */
    fun deleteEvents(ids: List<String>) {
        kotlinx.coroutines.CoroutineScope(dispatcher).launch {
            AdEventRepositoryDeleteEventsLambda(this@AdvertisingStorage, ids).invoke()
        }
    }
}
