/*
 * Gson maps a manifest's meta, config and ads; ads is null when the field is absent.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

/**
 * DTO for the manifest with meta data, config and ads.
 */
internal data class ManifestDTO(
    @SerializedName("meta") val meta: MetaDTO,
    @SerializedName("config") val config: ConfigDTO,
    @SerializedName("ads") val ads: List<AdDTO>?,
) {

    /**
     * Config splits into ad and cache sections, each typed through ConfigTypesDTO, plus a tracker
     * that may be missing.
     */
    data class ConfigDTO(
        @SerializedName("ads") val ads: ConfigTypesDTO<AdConfigDTO.ConfigDTO>,
        @SerializedName("cache") val cache: ConfigTypesDTO<CacheConfigDTO>,
        @SerializedName("tracker") val tracker: TrackerConfig?,
    )
}
