/*
 * Value type for a bid in which equality and hash both cover platform, bidCpm and bidCpi, so two
 * auctions with the same three values are equal.
 */
package app.ads4

class AdvertisingAuction(
    val platform: String,
    val bidCpm: Int,
    val bidCpi: Double,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisingAuction) return false
        if (bidCpi != other.bidCpi) return false
        if (bidCpm != other.bidCpm) return false
        if (platform != other.platform) return false
        return true
    }

    /**
     * Combines all three fields compared by equals with the usual multiplier of 31, so equal
     * auctions always hash alike.
     */
    override fun hashCode(): Int {
        var result = bidCpi.hashCode()
        result = 31 * result + bidCpm
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString(): String =
        "AdvertisingAuction(bidCpi=$bidCpi, bidCpm=$bidCpm, platform=$platform)"
}
