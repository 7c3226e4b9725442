/*
 * Gson maps one ad entry from JSON, with each property filled from the field named in its
 * @SerializedName annotation. Only id and targetApp are declared non-null, and every other field
 * is nullable so it may be absent.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class AdDTO(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String?,
        @SerializedName("ad_type") val adType: String?,
        @SerializedName("content_type") val contentType: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("uri") val uri: UrlsDTO?,
        @SerializedName("tracker") val tracker: TrackerDto?,
        @SerializedName("config") val config: AdConfigDTO?,
        @SerializedName("auction") val auction: AuctionDTO?,
        @SerializedName("target_app_meta") val targetApp: TargetAppDTO,
        @SerializedName("campaign_id") val campaignId: String?
)
