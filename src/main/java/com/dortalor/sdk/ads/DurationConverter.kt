package com.dortalor.sdk.ads

/** Reads the ad response's optional fields with a default: "" for a missing text, 0 for a missing price or duration. */
internal object DurationConverter {
    fun convert(value: String?): String = value.orEmpty()

    fun convert(value: Double?): Double = value ?: 0.0

    fun convert(value: Long?): Long = value ?: 0L
}
