/*
 * Generic Gson wrapper reading a nullable value from the "global" key.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

data class ConfigTypesDTO<T>(
    @SerializedName("global") val global: T?,
)
