package app.ads4

/**
 * Registered in AdActivityRegistry under id, which AdActivity receives as an intent extra.
 */
internal data class AdActivityCommunication(
    val ad: AdvertisingSession,
    val listener: ShowListener2,
    val repository: AdRepository2,
    val appSheetDisplayController: AppSheetDisplayController,
    val appStoreManager: AdServices,
    val networkMonitor: NetworkMonitor2,
    val configProvider: ValueAdapter,
    val rewardsManager: RewardManager,
    val imageLoader: AssetLoader,
    val id: String,
)
