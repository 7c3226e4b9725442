/*
 * Gson-mapped auction bid with nullable CPI, CPM and platform fields.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class AuctionDTO(
    @SerializedName("bid_cpi") val bidCpi: Double?,
    @SerializedName("bid_cpm") val bidCpm: Int?,
    @SerializedName("platform") val platform: String?,
)
