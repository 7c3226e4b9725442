package com.dortalor.sdk.ads

/** The playback events of a VAST video whose tracking URLs are called (the `event` of its Tracking nodes). */
@Suppress("EnumEntryName")
enum class TrackingEvent { start, firstQuartile, midpoint, thirdQuartile, complete }
