/*
 * Asset record: isMissing defaults to false, both paths to null.
 */
package app.ads4

internal data class StorableAdAsset(
    val isMissing: Boolean = false,
    val contentPath: String? = null,
    val assetPath: String? = null
)
