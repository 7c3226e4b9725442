package io.tormera.sdk

/** Playback progress point of an ad video. */
public enum class PlaybackEvent {
    /** Start of the video. */
    START,

    /** First quarter of the video. */
    FIRST_QUARTILE,

    /** Middle of the video. */
    MIDPOINT,

    /** Third quarter of the video. */
    THIRD_QUARTILE
}
