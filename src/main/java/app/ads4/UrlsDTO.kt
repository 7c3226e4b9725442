/*
 * Gson-mapped high, med and low URL strings, each nullable.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class UrlsDTO(
    @SerializedName("high") val high: String?,
    @SerializedName("med") val med: String?,
    @SerializedName("low") val low: String?
)
