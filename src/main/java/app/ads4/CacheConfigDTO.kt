/*
 * Cache settings read with Gson. Every field defaults to null, so a key missing from the JSON
 * stays null rather than becoming 0 or false.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class CacheConfigDTO(
    @SerializedName("max_ads") var maxAds: Int? = null,
    @SerializedName("max_size") var maxSize: Int? = null,
    @SerializedName("delay_session_start") var delaySessionStart: Int? = null,
    @SerializedName("force_fill") var forceFill: Boolean? = null,
    @SerializedName("force_refresh") var forceRefresh: Boolean? = null,
    @SerializedName("cellular_enabled") var cellularEnabled: Boolean? = null
)
