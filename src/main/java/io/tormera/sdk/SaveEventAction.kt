/*
 * Builds one analytics event and stores it: merges the network payload, the meta payload and the
 * time since init, drops detailed_reason when remote config disables it, then saves the JSON
 * through the dao with the session and cookie ids.
 */
package io.tormera.sdk

import app.ads4.AdEventTracker
import app.ads4.Advertising
import app.ads4.AnalyticEventMeta
import core.ComponentProvider
import core.DetailedReasonFilter
import java.util.Date
import java.util.UUID
import app.ads.storage.StorableAnalyticEvent
import app.ads4.toTimestampString

internal class SaveEventAction(
    private val tracker: AdEventTracker,
    private val timeSinceInit: Long,
    private val adType: AdType,
    private val advertising: Advertising,
    private val value: String,
    private val connectionStatus: ConnectionStatus,
    private val ctaStyle: CtaStyle,
    private val date: Date,
    private val meta: AnalyticEventMeta,
) {

		suspend fun execute() {

				val cache = tracker.cacheStore
				val sessionId = cache.session.value
				val cookieId = cache.cookie.value
				val extra = mapOf("time_since_init" to timeSinceInit.toString())
				val networkPayload = tracker.network.buildPayload(
						context = tracker.context,
						adType = adType,
						advertising = advertising,
						adId = value,
						connectionStatus = connectionStatus,
						ctaStyle = ctaStyle,
						date = date.toTimestampString(),
				)
				// On duplicate keys the right-hand map wins, so meta entries override network ones
				// and time_since_init always comes from timeSinceInit.
				val payload: Map<String, Any?> = networkPayload + meta.payload + extra
				val config = tracker.config
				// the detailed reason is left out when the remote config disables it
				val filters = buildList {
						// A missing body, a missing flag or a true flag leaves the list empty, so
						// nothing is filtered.
						config.source.getBody()?.eventDetailedReasonEnabled?.let { enabled ->
								if (!enabled) add(DetailedReasonFilter())
						}
				}
				val filteredPayload = buildMap {
						// The filter object itself is not consulted: any non-empty list drops only
						// the detailed_reason key, so {a=1, detailed_reason=x} keeps just a=1.
						payload.forEach { (key, value) ->
								val isInFilterList = filters.any { key == "detailed_reason" }

								if (!isInFilterList) {
										put(key, value)
								}
						}
				}
				val entity = StorableAnalyticEvent(
						date.time,
						UUID.randomUUID().toString(),
            meta.name,
            sessionId,
            cookieId,
            ComponentProvider.gson.toJson(filteredPayload)
        )
        tracker.dao.insertAndNotify(entity)
    }
}
