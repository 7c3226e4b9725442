package app.ads4

/**
 * Registered in SdkRegistry under id, which AdActivity receives as an intent extra
 * (AD_ACTIVITY_ID_INTENT_KEY). The repository is the SDK's store hub: the show's analytic events go
 * to its analytics, the ad's tracking URLs to its ad event store.
 */
internal data class AdActivityCommunication(
    val ad: AdDescriptor,
    val listener: ShowListener2,
    val repository: CompositeTracker,
    val appStoreManager: AdServices,
    val networkMonitor: NetworkMonitor2,
    val configProvider: ValueAdapter,
    val rewardsManager: RewardManager,
    val imageLoader: AssetLoader,
    val id: String,
)
