package tracking

import app.ads4.AdEventTracker
import app.ads4.AnalyticEventMeta
import io.tormera.sdk.AdType

/**
 * Saves [event] through the tracker, grouped under [adType] when the event belongs to an ad type
 * (a show failure), with no ad, placement, connection status or CTA style.
 */
internal fun AdEventTracker.track(event: AnalyticEventMeta, adType: AdType? = null) =
    saveEvent(event, adType, null, null, null, null)
