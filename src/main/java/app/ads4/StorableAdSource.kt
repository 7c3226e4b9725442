/*
 * Holds three strings labelled high, med and low.
 */
package app.ads4

internal data class StorableAdSource(
    val high: String,
    val med: String,
    val low: String
)
