/*
 * Stores the set of picked ad ids; when reading, Gson also accepts the key "a".
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class AdPickerUsage(
    @SerializedName(value = "selected", alternate = ["a"])
    val selected: MutableSet<String> = mutableSetOf(),
)
