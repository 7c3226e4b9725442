/*
 * Gson-mapped manifest with its expiry date; it also accepts the short keys a and b.
 */
package app.ads4

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class ManifestConfig(
    @SerializedName("expire_at", alternate = ["a"])
    val expireAt: Date,
    @SerializedName("manifest", alternate = ["b"])
    val manifest: ManifestDTO,
)
