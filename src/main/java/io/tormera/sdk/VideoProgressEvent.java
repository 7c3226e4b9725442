/*
 * Pairs each of four playback milestones with a PlaybackEvent and a TrackingEvent, so one constant
 * yields both. TrackingEvent.VIDEO_END has no pairing here.
 */
package io.tormera.sdk;

public enum VideoProgressEvent {
    START(PlaybackEvent.START, TrackingEvent.VIDEO_START),
    FIRST_QUARTILE(PlaybackEvent.FIRST_QUARTILE, TrackingEvent.VIDEO_1ST_QUARTILE),
    MIDPOINT(PlaybackEvent.MIDPOINT, TrackingEvent.VIDEO_MIDPOINT),
    THIRD_QUARTILE(PlaybackEvent.THIRD_QUARTILE, TrackingEvent.VIDEO_3RD_QUARTILE);
    

    public final PlaybackEvent playbackEvent;

    public final TrackingEvent trackingEvent;

    VideoProgressEvent(PlaybackEvent playbackEvent, TrackingEvent trackingEvent) {
        this.playbackEvent = playbackEvent;
        this.trackingEvent = trackingEvent;
    }
}
