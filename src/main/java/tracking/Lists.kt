package tracking

import app.ads4.Advertising
import io.tormera.sdk.TrackingEvent

/**
 * Tracking helpers over an ad's pixel lists.
 */
object Lists {
    /**
     * The tracking URLs the ad carries for [event], in the manifest's order.
     */
    internal fun trackingUrls(ad: Advertising, event: TrackingEvent): List<String> = with(ad.tracker) {
        when (event) {
            TrackingEvent.IMPRESSION -> impression
            TrackingEvent.REWARD_CLICK -> rewardClick
            TrackingEvent.REWARD_IMPRESSION -> rewardImpression
            TrackingEvent.SKIP -> skip
            TrackingEvent.AD_REWARD -> adReward
            TrackingEvent.VIDEO_START -> videoStart
            TrackingEvent.VIDEO_1ST_QUARTILE -> video1stQuartile
            TrackingEvent.VIDEO_MIDPOINT -> videoMidpoint
            TrackingEvent.VIDEO_3RD_QUARTILE -> video3rdQuartile
            TrackingEvent.VIDEO_END -> videoEnd
        }
    }
}
