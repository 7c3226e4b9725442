/*
 * Holds an asset's id, its download url and whether it is outdated.
 */
package app.ads4

data class AdAsset(
    val id: String,
    val isOutdated: Boolean,
    val url: String,
)
