/*
 * Defines ten tracking constants; VideoProgressEvent pairs four VIDEO_ ones, but not VIDEO_END.
 */
package io.tormera.sdk;

public enum TrackingEvent {
    IMPRESSION,
    REWARD_CLICK,
    REWARD_IMPRESSION,
    SKIP,
    AD_REWARD,
    VIDEO_START,
    VIDEO_1ST_QUARTILE,
    VIDEO_MIDPOINT,
    VIDEO_3RD_QUARTILE,
    VIDEO_END
}
