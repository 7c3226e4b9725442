/*
 * Holds the on/off flags and the foreground and background URLs that user event reporting reads.
 */
package com.moloco.sdk.internal.services.events

data class UserEventConfig(
    val eventReportingEnabled: Boolean,
    val userTrackingEnabled: Boolean,
    val appForegroundUrl: String,
    val appBackgroundUrl: String
)
