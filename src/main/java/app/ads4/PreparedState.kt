package app.ads4

/**
 * An asset saved in the SDK's file storage; [assetPath] is relative to the storage root.
 */
internal data class PreparedState(val assetPath: String)
