package app.ads4

/**
 * Brings one ad asset into local storage and tells where it is, or why it could not be had.
 */
internal interface AssetLoaderContract {
    suspend fun loadAsset(asset: AdAsset): LocalAsset
}
