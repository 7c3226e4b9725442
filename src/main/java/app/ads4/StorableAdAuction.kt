/*
 * Plain value holder for one auction bid: its cpi, integer cpm and platform string.
 */
package app.ads4

data class StorableAdAuction(
    val bidCpi: Double,
    val bidCpm: Int,
    val platform: String,
)
