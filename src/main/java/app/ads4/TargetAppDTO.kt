/*
 * Gson maps a target app's store id, optional icon URL and optional store name.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class TargetAppDTO(
    @SerializedName("store_id") val storeId: String,
    @SerializedName("icon") val iconUrl: String?,
    @SerializedName("store_name") val storeName: String?,
)
