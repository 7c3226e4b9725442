/*
 * Carries a single asset path as an immutable data value.
 */
package app.ads4

data class AssetInfo(
    val assetPath: String,
)
