/*
 * Holds one asset's id, its source and the Result of loading it.
 */
package app.ads4

internal data class LocalAsset(
    val id: String,
    val source: String,
    val state: Result<Any?>,
)
