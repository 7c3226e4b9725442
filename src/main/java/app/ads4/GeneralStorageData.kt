/*
 * Gson-mapped time of the last successful manifest sync; it is null when the key is absent.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class GeneralStorageData(
    @SerializedName("timestamp_since_last_successful_manifest_data_sync") var timestampSinceLastSuccessfulManifestDataSync: Long? = null
)
