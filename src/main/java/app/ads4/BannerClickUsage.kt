/*
 * Holds the ids of clicked offline banners, serialized by Gson under one key.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class BannerClickUsage(
    @SerializedName("clicked_offline_banner_id_list")
    val clickedOfflineBannerIds: MutableList<String> = mutableListOf(),
)
