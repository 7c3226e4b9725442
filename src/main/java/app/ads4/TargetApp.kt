/*
 * Describes a store app by id and name, with an optional icon URL.
 */
package app.ads4

internal data class TargetApp(
    val storeId: String,
    val storeName: String,
    val iconUrl: String?
)
