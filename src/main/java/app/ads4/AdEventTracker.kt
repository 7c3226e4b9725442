/*
 * Records ad and initialization analytics events in a local database and keeps attempt counters in
 * preference storage. The attempt trackers read a UsageStat, bump one counter, send an event
 * carrying the new count, then write the stat back. saveEvent builds a JSON payload, wraps it in a
 * StorableAnalyticEvent and inserts it through dao on a coroutine. loadStorables turns the stored
 * rows back into AnalyticEvent objects.
 */
package app.ads4

import android.content.Context
import android.os.SystemClock
import app.ads.storage.StorableAnalyticEvent
import app.tasks.HttpRequest
import io.tormera.sdk.AdType
import io.tormera.sdk.ClearEventsAction
import io.tormera.sdk.ConnectionStatus
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.StorageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

internal class AdEventTracker(
    private val startTimeMillis: Long,
    val context: Context,
    val dao: AnalyticEventDao,
    val keyValueStorage: HttpRequest,
    val config: ValueAdapter,
    val networkMonitor: PayloadEnricher,
    val storage: BannerStorage,
    val logConfig: LogConfig,
    private val dispatcher: CoroutineDispatcher,
) : Refreshable {
    /**
     * Each call starts a new scope with no parent, so the clear action runs after refresh returns
     * and no caller can cancel it.
     */
    override fun refresh() {
        logConfig.debug("refresh events")
        CoroutineScope(dispatcher).launch {
            ClearEventsAction(this@AdEventTracker).execute()
        }
    }

    fun trackShowAttempt(adType: AdType) {
        // Throws ClassCastException unless storage is a PreferenceStore. A missing stat starts
        // from a fresh UsageStat.
        val usageStatStorage = storage as PreferenceStore
        val storageKey = StorageKey.USAGE_STAT_STORAGE_KEY
        val stat = usageStatStorage.read(storageKey) as UsageStat? ?: UsageStat()
        when (adType) {
            AdType.REWARDED -> stat.showRewardedAttempt++
            AdType.INTERSTITIAL -> stat.showInterstitialAttempt++
            AdType.BANNER -> stat.showBannerAttempt++
        }
        // The count is read after the increment, so a stored rewarded count of 2 reports "3".
        val count = when (adType) {
            AdType.REWARDED -> stat.showRewardedAttempt
            AdType.INTERSTITIAL -> stat.showInterstitialAttempt
            AdType.BANNER -> stat.showBannerAttempt
        }

        ShowEvents.trackShowAttempt(
            this,
            adType,
            AnalyticEventMeta(
                "show_attempt",
                hashMapOf("count" to count.toString()),
            )
        )
        // The stat is written only after the event call returns, so if that call throws, the
        // increment is not saved.
        usageStatStorage.write(storageKey, stat)
    }

    /** Saves that an ad of [adType] was taken off the screen. */
    fun trackHideAttempt(adType: AdType) {
        ShowEvents.trackShowAttempt(this, adType, AnalyticEventMeta("hide_attempt"))
    }

    fun track(event: AnalyticEventMeta, ad: AdDescriptor, ctaStyle: CtaStyle?) {
        // The connection status is always null on this path.
        saveEvent(event, ad.adType, ad.advertising, ad.adId, null, ctaStyle)
    }

    fun saveEvent(
        event: AnalyticEventMeta,
        adType: AdType?,
        advertising: Advertising?,
        placement: String?,
        connectionStatus: ConnectionStatus?,
        ctaStyle: CtaStyle?,
    ) {
        logConfig.debug("${event.name} saved into database")
        event.toString()
        adType.toString()
        // Both times are taken before launching, so they reflect the saveEvent call rather than
        // the moment the coroutine runs.
        val now = Date()
        // For example, startTimeMillis 10000 and elapsedRealtime 25000 give a session time of
        // 15000 ms.
        val time = SystemClock.elapsedRealtime() - startTimeMillis
        CoroutineScope(dispatcher).launch {
            // config becomes an implicit receiver, so unqualified names below, such as timezone
            // and sessionId, can resolve on it.
            with(config) {
                // Keys built from property references become the property names; for example,
                // ValueAdapter::sessionTime.name is "sessionTime".
                val payload = jsonObjectOf(
                    ValueAdapter::sessionTime.name to time,
                    "connection_status" to connectionStatus?.name?.lowercase(),
                    "ad_placement" to placement,
                    "event_group" to adType?.adNamingExt(),
                    "event_type" to event.name,
                    "event_params" to event.payload,
                    "ad_system" to advertising?.contentType?.lowercase(),
                    "cta_style" to ctaStyle?.name?.lowercase(),
                    CommonParams::timezoneOffset.name to timezoneOffset,
                    CommonParams::timezone.name to timezone,
                    "timestamp" to now.toTimestampString(),
                )
                // A random UUID gives every saved record its own id, even for identical events.
                // timestamp keeps the raw epoch millis, while the payload holds the formatted
                // string.
                val record = StorableAnalyticEvent(
                    id = UUID.randomUUID().toString(),
                    name = event.name,
                    timestamp = now.time,
                    payload = payload,
                    sessionId = sessionId,
                    cookieId = cookieId,
                )

                dao.insertAndNotify(arrayOf(record))
            }
        }
    }

    suspend fun loadStorables(): List<AnalyticEvent> {
        logConfig.debug("load events from database")
        // If reading the rows runs out of memory, the load returns an empty list instead of
        // failing.
        val storable = try {
            dao.runSuspend()
        } catch (e: OutOfMemoryError) {
            emptyList()
        }

        return storable.map {
            // Stored epoch millis are formatted back into the same timestamp string style the
            // payload uses.
            AnalyticEvent(
                id = it.id,
                name = it.name,
                timestamp = Date(it.timestamp).toTimestampString(),
                payload = it.payload,
                sessionId = it.sessionId,
                cookieId = it.cookieId
            )
        }
    }

    /**
     * Follows the same read, increment, track and write order as trackShowAttempt on the single
     * initializeAttempt counter; for example, a stored 0 sends count "1".
     */
    fun trackInitializeAttempt() {
        val usageStatStorage = storage as PreferenceStore
        val storageKey = StorageKey.USAGE_STAT_STORAGE_KEY
        val stat = usageStatStorage.read(storageKey) as UsageStat? ?: UsageStat()
        stat.initializeAttempt++
        InitializeEvents.trackInitializeAttempt(
            this,
            AnalyticEventMeta(
                "initialize_attempt",
                hashMapOf("count" to stat.initializeAttempt.toString())
            )
        )
        usageStatStorage.write(storageKey, stat)
    }
}
